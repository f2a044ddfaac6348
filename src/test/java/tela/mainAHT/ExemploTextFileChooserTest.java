/*
 * Drives the file-chooser example through its "..." button and checks both the text field and the
 * field's editable state.
 */
package tela.mainAHT;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Frame;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lorneTec.telaLorneTec.TextFileChooser;

class ExemploTextFileChooserTest {

  @Test
  void oArquivoEscolhidoVaiParaOCampo(@TempDir File pasta) throws Exception {
    File escolhido = new File(pasta, "escolhido.txt");
    // The file must exist before it can be selected and approved in the JFileChooser.
    escolhido.createNewFile();
    ExemploTextFileChooser.main(new String[0]);
    TextFileChooser campo = TelaPrincipalTest.acha(Frame.getFrames()[0], TextFileChooser.class, c -> true);
    JButton botao = TelaPrincipalTest.acha(campo, JButton.class, b -> "...".equals(b.getText()));

    // invokeLater, not invokeAndWait, because the click opens a modal dialog that blocks until it
    // is closed.
    SwingUtilities.invokeLater(botao::doClick);
    JFileChooser fileChooser = TelaPrincipalTest.esperaDialogoCom(JFileChooser.class);
    // Selection and approval run on the event thread, and this thread waits until they finish.
    SwingUtilities.invokeAndWait(() -> {
      fileChooser.setSelectedFile(escolhido);
      fileChooser.approveSelection();
    });
    TelaPrincipalTest.espera(() -> escolhido.getAbsolutePath().equals(campo.getText()));
    // getFile must give the absolute file that matches the path shown in the field.
    assertEquals(escolhido.getAbsoluteFile(), campo.getFile());

    // Making the field read-only must also disable its button.
    campo.setEditable(false);
    assertFalse(botao.isEnabled());
  }
}
