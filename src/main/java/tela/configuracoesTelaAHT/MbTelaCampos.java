/*
 * Plain bean holding three text values. Configuracoes saves and loads its String fields by
 * reflection, and TelaPrincipal uses only the first two.
 */
package tela.configuracoesTelaAHT;

public class MbTelaCampos {

	/**
	 * Field names are the property keys in the saved file, so renaming one loses its stored value.
	 */
	private String campo1DaTela;
	private String campo2DaTela;
	private String campo3DaTela;
	 
	public String getCampo1DaTela() {
		return campo1DaTela;
	}
	
	public String getCampo2DaTela() {
		return campo2DaTela;
	}
	
	public String getCampo3DaTela() {
		return campo3DaTela;
	}
	
	public void setCampo1DaTela(String campo1DaTela) {
		this.campo1DaTela = campo1DaTela;
	}
	
	public void setCampo2DaTela(String campo2DaTela) {
		this.campo2DaTela = campo2DaTela;
	}
	
	public void setCampo3DaTela(String campo3DaTela) {
		this.campo3DaTela = campo3DaTela;
	}
}
