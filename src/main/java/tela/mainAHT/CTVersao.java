/*
 * Holds the version label used in the window title and help text.
 */
package tela.mainAHT;

public interface CTVersao {
  public final static String VERSAO_DATA = "V5.0 - 08-08-2017"; 
}
