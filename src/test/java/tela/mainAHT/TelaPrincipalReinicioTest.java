/*
 * Starts the main window with a pre-written saved-fields file and the REMOVE_LGTP=true argument.
 * The tests check that the fields are restored, that closing saves them, which fields the loader
 * fills, and that the title, company label and link are gone.
 */
package tela.mainAHT;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileWriter;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import tela.configuracoesTelaAHT.Configuracoes;

/**
 * Segunda inicializacao, em outra JVM: com campos salvos e com REMOVE_LGTP=true
 */
class TelaPrincipalReinicioTest {

  /**
   * The field values are captured right after startup, before any test changes them.
   */
  static String campo1AoIniciar, campo2AoIniciar;

  @BeforeAll
  static void iniciaComCamposSalvosESemLogomarcas() throws Exception {
    Properties salvos = new Properties();
    salvos.setProperty("campo1DaTela", "texto normal");
    salvos.setProperty("campo2DaTela", "dGV4dG8=");
    // The file must be written before main runs, because startup reads it to fill the fields.
    try (FileWriter escritor = new FileWriter(TelaPrincipalTest.arquivoSalvo)) {
      salvos.store(escritor, null);
    }
    TelaPrincipal.main(new String[] { "REMOVE_LGTP=true" });
    campo1AoIniciar = TelaPrincipal.textFieldCampo1.getText();
    campo2AoIniciar = TelaPrincipal.textFieldCampo2.getText();
  }

  @Test
  void recolocaOsCamposSalvos() {
    assertEquals("texto normal", campo1AoIniciar);
    assertEquals("dGV4dG8=", campo2AoIniciar);
  }

  @Test
  void aoFecharGravaMesmoSemCampo3NoArquivo() throws Exception {
    // The file written above has no campo3 key, so this shows that closing still saves when a key
    // is missing.
    TelaPrincipal.textFieldCampo1.setText("outro texto");
    Properties salvos = TelaPrincipalTest.fechaELeOsCamposSalvos();
    assertEquals("outro texto", salvos.getProperty("campo1DaTela"));
  }

  @Test
  void carregaSoOsCamposString() throws Exception {
    // An anonymous object with only an int field. Its value 7 must survive loadConfigs unchanged.
    var campos = new Object() {
      int contador = 7;
    };
    Configuracoes.loadConfigs(campos);
    assertEquals(7, campos.contador);
  }

  @Test
  void semEmpresaLogotipoNemLink() {
    // Without the company name, the title ends in the bare " - " separator.
    assertEquals("Base64AHT - V5.0 - 08-08-2017 - by Fulano de Tal - ", TelaPrincipal.telaPrincipal.getTitle());
    assertTrue(TelaPrincipalTest.mostra("Converter para Base64"));
    assertFalse(TelaPrincipalTest.mostra("  Empresa Exemplo LTDA"));
    assertFalse(TelaPrincipalTest.mostra("www.exemplo.example"));
  }
}
