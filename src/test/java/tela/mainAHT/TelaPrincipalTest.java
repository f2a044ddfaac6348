/*
 * Starts the main window once for the whole class with no saved-fields file and drives it like a
 * user. Buttons are clicked on the event thread with invokeLater, and results are polled from the
 * test thread through espera and esperaDialogoCom, because the handlers run on the event thread.
 * All tests share one window and its static fields, so each test sets the field text it needs
 * before clicking. The static helpers and arquivoSalvo are also used by the restart test, which
 * reads and writes the same file.
 */
package tela.mainAHT;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Uma JVM por classe de teste (reuseForks=false): a tela eh iniciada uma vez, sem arquivo salvo
 */
class TelaPrincipalTest {

  /**
   * A relative path, resolved against the JVM's working directory.
   */
  static File arquivoSalvo = new File("salvaCamposDaTela.properties");

  static String campo1AoIniciar, campo2AoIniciar;

  @BeforeAll
  static void iniciaSemArquivoSalvo() {
    // Deleting the file first forces the first-start path, where main creates the file and leaves
    // both fields empty.
    arquivoSalvo.delete();
    TelaPrincipal.main(new String[0]);
    campo1AoIniciar = TelaPrincipal.textFieldCampo1.getText();
    campo2AoIniciar = TelaPrincipal.textFieldCampo2.getText();
  }

  @Test
  void abreNoMeioDaTelaComLogotipoCamposEBotoes() {
    TelaPrincipal tela = TelaPrincipal.telaPrincipal;
    assertTrue(tela.isShowing());
    assertEquals("Base64AHT - V5.0 - 08-08-2017 - by Fulano de Tal - Empresa Exemplo", tela.getTitle());
    assertEquals(new Dimension(700, 680), tela.getSize());
    Dimension tamanhoScreen = Toolkit.getDefaultToolkit().getScreenSize();
    // The 700×680 window is centred horizontally and raised 32 pixels above the vertical centre.
    // On a 1920×1080 screen it sits at (960−350, 540−340−32) = (610, 168).
    assertEquals(new Point(tamanhoScreen.width / 2 - 350, tamanhoScreen.height / 2 - 340 - 32), tela.getLocation());
    for (String texto : List.of("  Empresa Exemplo LTDA", "String em formato normal", "String em formato Base64",
        "Resultado:", "www.exemplo.example", "Converter para Base64", "Converter para String")) {
      assertTrue(mostra(texto), texto);
    }
    // sem arquivo salvo: cria o arquivo e deixa os campos vazios
    assertTrue(arquivoSalvo.exists());
    assertEquals("", campo1AoIniciar);
    assertEquals("", campo2AoIniciar);
  }

  @Test
  void converteParaBase64() throws Exception {
    TelaPrincipal.textFieldCampo1.setText("pleasure.");
    clica("Converter para Base64");
    // (?s) lets .* span lines, and \r?\n accepts either line separator.
    espera(() -> TelaPrincipal.textArea.getText().matches("(?s).*Codificado para Base64: \\r?\\ncGxlYXN1cmUu\\r?\\n.*"));

    TelaPrincipal.textFieldCampo1.setText("");
    clica("Converter para Base64");
    // Converting empty input must leave the text area empty.
    espera(() -> TelaPrincipal.textArea.getText().isEmpty());
  }

  @Test
  void converteParaString() throws Exception {
    TelaPrincipal.textFieldCampo2.setText("bGVhc3VyZS4=");
    clica("Converter para String");
    espera(() -> TelaPrincipal.textArea.getText().matches("(?s).*Convertida para String Normal: \\r?\\nleasure\\.\\r?\\n#+\\r?\\n"));

    TelaPrincipal.textFieldCampo2.setText("");
    clica("Converter para String");
    // After empty input, the text area must hold only two lines of '#'.
    espera(() -> TelaPrincipal.textArea.getText().matches("#+\\r?\\n#+\\r?\\n"));

    TelaPrincipal.textFieldCampo2.setText("isto nao eh Base64!");
    clica("Converter para String");
    JOptionPane erro = esperaDialogoCom(JOptionPane.class);
    assertEquals("Erro", ((JDialog) SwingUtilities.getWindowAncestor(erro)).getTitle());
    // The dialog shows the decoder's own exception message.
    assertTrue(erro.getMessage().toString().startsWith("Illegal base64 character"), erro.getMessage().toString());
    fecha(erro);
  }

  @Test
  void mostraOManual() throws Exception {
    // The help button has no text, so it is found by its icon's description.
    JButton btnHelp = acha(TelaPrincipal.telaPrincipal, JButton.class, botao -> botao.getIcon() instanceof ImageIcon
        && "Help".equals(((ImageIcon) botao.getIcon()).getDescription()));
    // invokeLater keeps this thread free to find and close the modal dialog.
    SwingUtilities.invokeLater(btnHelp::doClick);
    JOptionPane manual = esperaDialogoCom(JOptionPane.class);
    assertEquals("Manual - Dicas de Utilização", ((JDialog) SwingUtilities.getWindowAncestor(manual)).getTitle());
    assertTrue(manual.getMessage().toString().contains("pleasure. = cGxlYXN1cmUu"));
    fecha(manual);
  }

  @Test
  void aoFecharGravaOsCampos() throws Exception {
    TelaPrincipal.textFieldCampo1.setText("texto normal");
    TelaPrincipal.textFieldCampo2.setText("dGV4dG8=");
    Properties salvos = fechaELeOsCamposSalvos();
    assertEquals("texto normal", salvos.getProperty("campo1DaTela"));
    assertEquals("dGV4dG8=", salvos.getProperty("campo2DaTela"));
  }

  @Test
  void oLinkAbreNoNavegadorPadrao() throws Exception {
    // o navegador padrao eh o stand-in de stubs/, que grava a URL em NAVEGADOR_REGISTRO
    File registro = new File(System.getenv("NAVEGADOR_REGISTRO"));
    registro.delete();
    clica("www.exemplo.example");
    // Polls until the URL line shows up. conteudo gives "" while the file does not exist yet.
    espera(() -> conteudo(registro).contains("http://www.exemplo.example\n"));
  }

  static Properties fechaELeOsCamposSalvos() throws Exception {
    // o WindowListener da propria tela, sem o EXIT_ON_CLOSE que encerraria a JVM
    for (WindowListener listener : TelaPrincipal.telaPrincipal.getWindowListeners()) {
      // Each listener is called directly, not through the event queue, so it runs on this thread
      // before the file is read.
      listener.windowClosing(new WindowEvent(TelaPrincipal.telaPrincipal, WindowEvent.WINDOW_CLOSING));
    }
    Properties salvos = new Properties();
    try (FileReader leitor = new FileReader(arquivoSalvo)) {
      salvos.load(leitor);
    }
    return salvos;
  }

  static String conteudo(File arquivo) {
    try {
      return Files.readString(arquivo.toPath());
    } catch (Exception e) {
      // Any read failure, such as a missing file, gives "" so espera keeps polling.
      return "";
    }
  }

  static void clica(String texto) {
    AbstractButton botao = acha(TelaPrincipal.telaPrincipal, AbstractButton.class, b -> texto.equals(b.getText()));
    SwingUtilities.invokeLater(botao::doClick);
  }

  static void fecha(JOptionPane painel) throws Exception {
    // invokeAndWait makes sure the dialog is gone before the next click.
    SwingUtilities.invokeAndWait(SwingUtilities.getWindowAncestor(painel)::dispose);
  }

  static boolean mostra(String texto) {
    // Matches only labels and buttons by exact text. Every other component maps to null, which
    // never equals texto.
    return acha(TelaPrincipal.telaPrincipal, JComponent.class, c -> texto.equals(c instanceof JLabel ? ((JLabel) c).getText()
        : c instanceof AbstractButton ? ((AbstractButton) c).getText() : null)) != null;
  }

  /**
   * Searches depth-first in component order, testing each component before its children, and
   * returns the first match or null if none is found.
   */
  static <T extends Component> T acha(Container container, Class<T> tipo, Predicate<T> condicao) {
    for (Component componente : container.getComponents()) {
      if (tipo.isInstance(componente) && condicao.test(tipo.cast(componente))) {
        return tipo.cast(componente);
      }
      if (componente instanceof Container) {
        T achado = acha((Container) componente, tipo, condicao);
        if (achado != null) {
          return achado;
        }
      }
    }
    return null;
  }

  static <T extends Component> T esperaDialogoCom(Class<T> tipo) throws InterruptedException {
    // Checks only visible JDialogs, up to 100 times 100 ms apart, so about ten seconds.
    for (int i = 0; i < 100; i++) {
      for (Window janela : Window.getWindows()) {
        T achado = janela instanceof JDialog && janela.isShowing() ? acha(janela, tipo, c -> true) : null;
        if (achado != null) {
          return achado;
        }
      }
      Thread.sleep(100);
    }
    // fail throws. Its generic return type only lets the method compile.
    return fail("nenhum dialogo com " + tipo.getSimpleName());
  }

  static void espera(BooleanSupplier condicao) throws InterruptedException {
    // Polls up to 200 times 100 ms apart, about twenty seconds, and stops early once the condition
    // holds.
    for (int i = 0; i < 200 && !condicao.getAsBoolean(); i++) {
      Thread.sleep(100);
    }
    // Checks once more, so a condition that never became true fails the test.
    assertTrue(condicao.getAsBoolean());
  }
}
