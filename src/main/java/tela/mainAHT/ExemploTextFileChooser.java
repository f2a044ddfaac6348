/*
 * Opens a window holding a single TextFileChooser, built from a new JFileChooser with the label
 * "Arquivo:" and width 30, and exits the JVM when closed.
 */
package tela.mainAHT;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

import lorneTec.telaLorneTec.TextFileChooser;

public class ExemploTextFileChooser {

  /**
   * Exemplo de uso da classe TextFileChooser
   */
  public static void main(String[] args) {
    JFrame tela = new JFrame("Exemplo de TextFileChooser");
    tela.add(new TextFileChooser(new JFileChooser(), "Arquivo:", 30));
    tela.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    tela.pack();
    tela.setVisible(true);
  }

}
