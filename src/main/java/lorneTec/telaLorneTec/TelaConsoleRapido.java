package lorneTec.telaLorneTec;

import java.awt.TextArea;
import java.io.PrintStream;

import javax.swing.JFrame;

/**
 * CLASSE QUE SIMULA O CONSOLE COM UMA JANELA QUE CAPTURA AS MENSAGENS DO SYSTEM.OUT E DO SYSTEM.ERR
 * AMPLIA UMA JANELA E FAZ UM TEXTAREA
 * 
 * MONTADA UMA NOVA TELA, ELA SUBSTITUI A ANTERIOR NO SYSTEM.OUT
 * 
 */
public class TelaConsoleRapido extends JFrame {

	
	/**
	 * AO INVÉS DE MOSTRAR A MENSAGEM NO CONSOLE, FAZ EM UMA JANELA
	 */
	public static JFrame montaTela(String titulo, 	
			int x, int y, int largura, int altura) {
		
		  JFrame tela = new TelaConsoleRapido();
		  tela.setTitle(titulo);
		  tela.setBounds(x, y, largura, altura);
		  
		  TextArea textArea = new TextArea();

		  SystemOutEscreveNoTextArea systemOutEscreveNoTextArea = new SystemOutEscreveNoTextArea(textArea);  
		    
		  // Out and err share one stream, so both kinds of message appear in the same text area.
		  // The previous streams are not kept.
		  PrintStream ps = new PrintStream(systemOutEscreveNoTextArea);    
		  System.setOut(ps);  
		  System.setErr(ps); 
		  
		  tela.add(textArea); 
		  
		  // Closing this window ends the whole program.
		  tela.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		  tela.setVisible(true);		 
		  return tela;
	}
	

}
