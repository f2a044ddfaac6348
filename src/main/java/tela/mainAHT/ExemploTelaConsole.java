/*
 * Calls TelaConsoleRapido.montaTela with a title and four numbers, then prints one line through
 * System.out.
 */
package tela.mainAHT;

import lorneTec.telaLorneTec.TelaConsoleRapido;

public class ExemploTelaConsole {

  /**
   * Exemplo de uso da classe TelaConsoleRapido
   */
  public static void main(String[] args) {
    TelaConsoleRapido.montaTela("Exemplo de Tela Console Rápido",100,100,500,500);
    System.out.println("Imprimindo esse texto no console / textArea via System.out.println()");
  }

}
