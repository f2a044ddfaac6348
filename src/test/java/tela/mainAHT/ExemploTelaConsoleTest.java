/*
 * Runs the console example and checks that text sent to System.out after startup appears in the
 * window's TextArea, accented characters included.
 */
package tela.mainAHT;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Frame;
import java.awt.TextArea;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import lorneTec.telaLorneTec.TelaConsoleRapido;

class ExemploTelaConsoleTest {

  @Test
  void oQueOSystemOutImprimeApareceNaJanela() {
    PrintStream out = System.out;
    PrintStream err = System.err;
    try {
      // main replaces System.out and System.err, so both are saved first and restored in finally.
      ExemploTelaConsole.main(new String[0]);
      System.out.println("ação");
      // Assumes the example's window is the first frame in this JVM.
      Frame tela = Frame.getFrames()[0];
      assertEquals(TelaConsoleRapido.class, tela.getClass());
      assertEquals("Imprimindo esse texto no console / textArea via System.out.println()"
          + System.lineSeparator() + "ação" + System.lineSeparator(),
          TelaPrincipalTest.acha(tela, TextArea.class, t -> true).getText());
    } finally {
      System.setOut(out);
      System.setErr(err);
    }
  }
}
