/*
 * Swing window that converts text between plain form and Base64, in both directions, through
 * Base64AHT. The constructor lays out two input TextAreas, a result TextArea and a row of buttons.
 * It then restores the last inputs from the properties file through Configuracoes and
 * MbTelaCampos. main then calls addListeners to wire the buttons and the save-on-close, sizes and
 * centres the frame, and shows it. Each conversion runs on a new thread that reads one input and
 * rewrites the result area. The frame reference and every component are static, so telaPrincipal
 * must be assigned before addListeners or the sizing helpers run, because they dereference it.
 */
package tela.mainAHT;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URI;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import tela.configuracoesTelaAHT.Configuracoes;
import tela.configuracoesTelaAHT.MbTelaCampos;

import lorneTec.base64AHT.Base64AHT;
import lorneTec.telaLorneTec.SystemOutEscreveNoTextArea;

/**
 * The constructor only builds the layout and loads saved inputs; the static addListeners attaches
 * all behaviour afterwards.
 */
public class TelaPrincipal extends JFrame {

  /**
   * REDIRECIONA_SYSTEM_OUT_NO_TEXT_AREA_DA_TELA
   * Indica se o que eh escrito no System.out, via System.out.println(...),
   * deve ser redirecionado para o TextArea principal da tela
   */
  public final boolean REDIRECIONA_SYSTEM_OUT_NO_TEXT_AREA_DA_TELA = false;

  /**
   * Frame height in pixels; atualizaTamanhoTela briefly sets one pixel more before restoring this
   * value.
   */
  private final static int ALTURA_DA_TELA = 680;

  private final static int LARGURA_DA_TELA = 700;

  /**
   * Assigned once in main; addListeners and the sizing helpers throw NullPointerException if they
   * run before that.
   */
  static TelaPrincipal telaPrincipal;

  private static final int TAMANHO_TEXT = 60;

  private static final long serialVersionUID = 1L;

  /**
   * The conversion buttons are created when the class loads; their actions are attached only in
   * addListeners.
   */
  private static JButton btnOkConverteParaString = new JButton(
      "Converter para String");

  private static JButton btnOkConverteParaBase64 = new JButton(
      "Converter para Base64");

  /**
   * Has no text; if the help image is missing, createImageIcon returns null and the button shows
   * no icon at all.
   */
  private static JButton btnHelp = new JButton();
  
  /**
   * Opens the web site in the system browser; it is added to the button row only when REMOVE_LGTP
   * is false.
   */
  private static JButton botaoAndreTanaka = new JButton("www.exemplo.example");

  /**
   * Plain-text input; its contents are saved as campo1DaTela on close and restored at start.
   */
  static TextArea textFieldCampo1 = new TextArea();

  /**
   * Base64 input; it is persisted as campo2DaTela in the same way.
   */
  static TextArea textFieldCampo2 = new TextArea();

  /**
   * Root panel; mostraLoading swaps its NORTH and SOUTH children for the blank label and the
   * loading panel, and back again.
   */
  private static JPanel painelGrandeTelaInteira;

  public static JLabel imageLabelLoading = new JLabel();

  private static JPanel painel1;

  private static JPanel painel2;

  private static JPanel painelLoading;

  private static Label labelBranco;

  private static JLabel lblCampo1;

  private static JLabel lblCampo2;

  /**
   * The logo image button and its text button both open the same web site; they appear only when
   * REMOVE_LGTP is false.
   */
  protected static JButton imageIconButtonTanaka;

  protected static JButton labelButtonTanaka;

  /**
   * Result area; each conversion clears it and writes a framed report of input and output.
   */
  static TextArea textArea = new TextArea();

  // Criando o objeto necessario para o redirecionamento
  private static SystemOutEscreveNoTextArea systemOutEscreveNoTextArea = new SystemOutEscreveNoTextArea(
      textArea);

  // Instanciando a classe de mb usada na persistencia de dados (salvar e
  // recuperar a partir de arquivo em disco)
  private MbTelaCampos mbTelaCampos;

  /**
   * Construtor
   */
  public TelaPrincipal() {

    // The title reads REMOVE_LGTP, so main must set that flag before constructing the frame.
    super("Base64AHT - " + CTVersao.VERSAO_DATA + " - by Fulano de Tal - "
        + (!Configuracoes.REMOVE_LGTP ? "Empresa Exemplo" : ""));  
    // JFrame passes the closing event to window listeners before exiting, which is how the
    // listener from addListeners gets to save the inputs.
    setDefaultCloseOperation(EXIT_ON_CLOSE);

    // The bean must exist before carregaConfigs runs at the end of the constructor.
    mbTelaCampos = new MbTelaCampos(); 

    new PrintStream(systemOutEscreveNoTextArea);

    // icone do botao de help
    ImageIcon icon = createImageIcon("/tela/img/help_alfa.png", "Help");
    btnHelp.setIcon(icon);
    
    // Exibindo o logotipo do sistema
    ImageIcon imageIconTanaka = new ImageIcon(getClass().getResource(
        "/tela/img/LogotipoTanaka.png"));
    imageIconButtonTanaka = new JButton();
    imageIconButtonTanaka.setBorder(null);
    imageIconButtonTanaka.setBackground(new Color(238, 238, 238));
    // The logo and the wait animation are loaded without createImageIcon's null check, so both
    // images must be on the class path or the constructor throws.
    imageIconButtonTanaka.setIcon(imageIconTanaka);

    labelButtonTanaka = new JButton(
        "  Empresa Exemplo LTDA");
    labelButtonTanaka.setBackground(new Color(238, 238, 238));
    labelButtonTanaka.setBorder(null);
    labelButtonTanaka.setForeground(Color.blue);
    labelButtonTanaka.setFont(new Font("Arial", Font.BOLD, 17));

    JPanel panelTanaka = new JPanel(new FlowLayout());
    panelTanaka.add(imageIconButtonTanaka);
    panelTanaka.add(labelButtonTanaka);

    // painelGrande = Container Global do programa
    // painel1 = Container que possui os TextArea de entrada
    // painel2 = Container que possui os Botoes

    JPanel painelCampo1 = new JPanel(new BorderLayout());
    lblCampo1 = new JLabel("String em formato normal");
    // With REMOVE_LGTP true, the NORTH slot stays empty and the label moves to the top.
    if (!Configuracoes.REMOVE_LGTP) {
      painelCampo1.add(panelTanaka, BorderLayout.NORTH);      
    }
    painelCampo1.add(lblCampo1, BorderLayout.CENTER);
    // In SOUTH this input keeps its preferred height, while the Base64 input below sits in CENTER
    // and takes the spare space.
    painelCampo1.add(textFieldCampo1, BorderLayout.SOUTH);

    JPanel painelCampo2 = new JPanel(new BorderLayout());
    lblCampo2 = new JLabel("String em formato Base64");
    painelCampo2.add(lblCampo2, BorderLayout.NORTH);
    painelCampo2.add(textFieldCampo2, BorderLayout.CENTER);

    // Two rows of one column give both input panels equal height.
    painel1 = new JPanel(new GridLayout(2, 1));
    painel1.setBackground(Color.white);
    painel1.add(painelCampo1);
    painel1.add(painelCampo2);

    // Icone imagem loading
    ImageIcon imageIcon = new ImageIcon(getClass().getResource("/tela/img/aguarde.gif"));
    imageLabelLoading.setIcon(imageIcon);

    // painel2 contem todos os botoes JButton
    painel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    // Buttons appear left to right in the order they are added here.
    if (!Configuracoes.REMOVE_LGTP) {
      painel2.add(botaoAndreTanaka);      
    }
    painel2.add(btnHelp);
    painel2.add(btnOkConverteParaBase64);
    painel2.add(btnOkConverteParaString);

    // painel de loading com um label que pode ser um gif com
    // espera
    painelLoading = new JPanel();
    painelLoading.setLayout(new FlowLayout());
    painelLoading.setBackground(Color.white);
    painelLoading.add(imageLabelLoading);

    // O Label branco eh pra limpar a area de inputs (campo1 e campo2)
    labelBranco = new Label("");

    // JPanel com border layout para o TextArea de saida
    JPanel jPanelSaida = new JPanel(new BorderLayout());
    jPanelSaida.add(new JLabel("Resultado:"), BorderLayout.NORTH);
    jPanelSaida.add(textArea, BorderLayout.CENTER);

    painelGrandeTelaInteira = new JPanel(new BorderLayout());

    // Adiciona no painel grande tela inteira os paineis intermediarios -
    // campos de entrada, saida e botoes
    painelGrandeTelaInteira.add(painel1, BorderLayout.NORTH);
    // The result area sits in CENTER, so it absorbs any height the frame gains on resize.
    painelGrandeTelaInteira.add(jPanelSaida, BorderLayout.CENTER);
    painelGrandeTelaInteira.add(painel2, BorderLayout.SOUTH);

    painelGrandeTelaInteira.setBackground(Color.white);
    getContentPane().add(painelGrandeTelaInteira);
    setResizable(true);

    // Runs last, so the text areas already exist when the saved values are written into them; a
    // load failure is only reported, and the frame is still built.
    carregaConfigs();

  }

  /**
   * The two setSize calls differ by one pixel, so the frame really changes size and is laid out
   * again, even when it already measures 700 by 680.
   */
  public static void atualizaTamanhoTela() {
    posicionaJFrameNoMeioDaScreenESetaTamanhoDoJFrame(LARGURA_DA_TELA,
        ALTURA_DA_TELA + 1);
    posicionaJFrameNoMeioDaScreenESetaTamanhoDoJFrame(LARGURA_DA_TELA,
        ALTURA_DA_TELA);
  }

  /**
   * mostraLoading
   * 
   * @param mostra
   *          boolean - Indica se deve mostrar o loading (divisao da tela inteira
   *          que informa processamento)
   */
  public static void mostraLoading(boolean mostra) {
    // The loading view replaces the input panel with a blank label and puts the wait animation in
    // CENTER; hiding it reverses this.
    if (mostra) {
      painelGrandeTelaInteira.remove(painel1);
      painelGrandeTelaInteira.remove(painel2);
      painelGrandeTelaInteira.add(labelBranco, BorderLayout.NORTH);
      painelGrandeTelaInteira.add(painelLoading, BorderLayout.CENTER);
    } else {
      painelGrandeTelaInteira.remove(painelLoading);
      painelGrandeTelaInteira.remove(labelBranco);
      painelGrandeTelaInteira.add(painel1, BorderLayout.NORTH);
      painelGrandeTelaInteira.add(painel2, BorderLayout.SOUTH);
    }

    // Resizing makes the swapped panels take effect on screen.
    atualizaTamanhoTela();

  }

  /**
   * Define o tamanho do frame e o posiciona no meio da tela
   */
  protected static void posicionaJFrameNoMeioDaScreenESetaTamanhoDoJFrame(
      int widthJFrame, int heightJFrame) {
    Toolkit kit = Toolkit.getDefaultToolkit();
    Dimension tamanhoScreen = kit.getScreenSize();

    // Faz a tela centralizar no meio da screen
    int widthScreen = tamanhoScreen.width;
    int heightScreen = tamanhoScreen.height;

    telaPrincipal.setSize(widthJFrame, heightJFrame);

    // Example: on a 1920 by 1080 screen with a 700 by 680 frame, x = 960 - 350 = 610.
    int newLocationX = widthScreen / 2 - (widthJFrame / 2);
    // y = 540 - 340 - 32 = 168, which is 32 pixels above true centre; on a screen 600 pixels high
    // it is 300 - 340 - 32 = -72, placing the top off-screen.
    int newLocationY = (heightScreen / 2 - (heightJFrame / 2)) - 32;

    telaPrincipal.setLocation(newLocationX, newLocationY);

  }

  /**
   * Metodo addListeners
   */
  private static void addListeners() {

    // Decodes the Base64 input into plain text.
    btnOkConverteParaString.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        try {
          // A new thread is started on every click, so the handler returns at once; rapid clicks
          // start threads that all write the same result area.
          new Thread() {
            @Override
            public void run() {
              super.run();
              try {
                String stringBase64 = textFieldCampo2.getText();
                String convertidoStringBase64ParaStringNormal = "";

                // Converte String em Base64 da tela para String normal
                if (stringBase64 != null && !stringBase64.trim().equals("")) {
                  convertidoStringBase64ParaStringNormal = Base64AHT.decodeBase64(stringBase64);                 
                }

                // escreve no text area da tela abaixo a versao convertida
                textArea.setText("");
                textArea.append("########################################################################################################\r\n");
                // With blank input, only the two separator lines are written, unlike the encode
                // path, which leaves the area empty.
                if (!convertidoStringBase64ParaStringNormal.equals("")) {
                  textArea.append("String Codificada em Base64: \r\n");
                  textArea.append(stringBase64 + "\r\n");
                  textArea.append("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - \r\n");
                  textArea.append("Convertida para String Normal: \r\n");
                  textArea.append(convertidoStringBase64ParaStringNormal + "\r\n");
                }
                textArea.append("########################################################################################################\r\n");
              } catch (Exception e) {
                // On a decoding error the input panels are restored, the message is appended, and
                // a modal error dialog is shown from this worker thread.
                mostraLoading(false);
                textArea.append(e.getMessage());
                e.printStackTrace();
                textArea.append(e.getMessage());
                // abre um JOptionPane em cima desse frame e trava ele
                JOptionPane.showMessageDialog(telaPrincipal, e.getMessage(), "Erro",
                    JOptionPane.ERROR_MESSAGE);
              }
            }
          }.start();
        } catch (Exception exc) {
          // This catch covers only failures in creating or starting the thread; conversion errors
          // are caught inside run.
          mostraLoading(false);
          exc.printStackTrace();
          // abre um JOptionPane em cima desse frame e trava ele
          JOptionPane.showMessageDialog(telaPrincipal, exc.getMessage(), "Erro",
              JOptionPane.ERROR_MESSAGE);
        }
      }
    });

    // Encodes the plain input as Base64, with the same threading and error handling as the decode
    // button.
    btnOkConverteParaBase64.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        try {
          new Thread() {
            @Override
            public void run() {
              super.run();
              try {
                String stringNomal = textFieldCampo1.getText();
                String convertidoStringNormalParaBase64 = "";

                // Converte String normal da tela para String em Base64
                if (stringNomal != null && !stringNomal.trim().equals("")) {
                  convertidoStringNormalParaBase64 = Base64AHT.encodeBase64(stringNomal);

                }

                // escreve no text area da tela abaixo a versao convertida
                textArea.setText("");
                // Nothing at all is written for blank input, so the area is simply left cleared.
                if (!convertidoStringNormalParaBase64.equals("")) {
                  textArea.append("########################################################################################################\r\n");
                  textArea.append("String Normal: \r\n");
                  textArea.append(stringNomal + "\r\n");
                  textArea.append("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - \r\n");
                  textArea.append("Codificado para Base64: \r\n");
                  textArea.append(convertidoStringNormalParaBase64 + "\r\n");
                  textArea.append("########################################################################################################\r\n");
                }

              } catch (Exception e) {
                mostraLoading(false);
                textArea.append(e.getMessage());
                e.printStackTrace();
                textArea.append(e.getMessage());
                // abre um JOptionPane em cima desse frame e trava ele
                JOptionPane.showMessageDialog(telaPrincipal, e.getMessage(), "Erro",
                    JOptionPane.ERROR_MESSAGE);
              }

            }
          }.start();
        } catch (Exception exc) {
          mostraLoading(false);
          exc.printStackTrace();
          // abre um JOptionPane em cima desse frame e trava ele
          JOptionPane.showMessageDialog(telaPrincipal, exc.getMessage(), "Erro",
              JOptionPane.ERROR_MESSAGE);
        }
      }
    });

    // Shows the fixed help text in a modal dialog.
    btnHelp.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        String help = getHelpMessage();
        // Mostra o texto de Help em JOptionPane, Dialog Modal bloqueando tela
        // de fundo do programa
        JOptionPane.showMessageDialog(telaPrincipal, help,
            "Manual - Dicas de Utilização", JOptionPane.INFORMATION_MESSAGE);
      }
    });
    
    // Browser errors are only printed to the console.
    botaoAndreTanaka.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent arg0) {
        try {
          Desktop.getDesktop().browse(URI.create("http://www.exemplo.example"));
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    });

    // Adiciona WindowListener para o close do frame
    telaPrincipal.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        super.windowClosing(e);
        // Saves both inputs before EXIT_ON_CLOSE ends the program.
        telaPrincipal.gravaConfigs();
      }
    });

    labelButtonTanaka.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent arg0) {
        try {
          Desktop.getDesktop().browse(
              URI.create("http://www.exemplo.example"));
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    });

    imageIconButtonTanaka.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent arg0) {
        try {
          Desktop.getDesktop().browse(
              URI.create("http://www.exemplo.example"));
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    });

  }

  /**
   * loadConfigs fills every non-final String field of the bean. If the file is missing, it creates
   * the file empty and sets each field to "". Otherwise it sets each field to its stored property,
   * which is null for a key not in the file.
   */
  private void carregaConfigs() {
    try {
      Configuracoes.loadConfigs(mbTelaCampos);
    } catch (Exception e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(telaPrincipal,
          "Erro ao carregar configuracoes salvas da tela - "
              + e.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
    }
    // Only the first two fields are shown; campo3DaTela is loaded but never displayed.
    textFieldCampo1.setText(mbTelaCampos.getCampo1DaTela());
    textFieldCampo2.setText(mbTelaCampos.getCampo2DaTela());
  }

  /**
   * Copies the screen into the bean first, because saveConfigs reads the bean's fields, not the
   * text areas.
   */
  private void gravaConfigs() {
    // Copia os campos da tela para o mb antes de gravar
    mbTelaCampos.setCampo1DaTela(textFieldCampo1.getText());
    mbTelaCampos.setCampo2DaTela(textFieldCampo2.getText());
    try {
      // saveConfigs writes each non-null String field under its field name into the same static
      // Properties that loadConfigs filled, so keys read at start are written back too. A failure
      // is only printed, and the window still closes.
      Configuracoes.saveConfigs(mbTelaCampos,
          "Configuracoes dos campos da tela usados pela ultima vez - by Fulano de Tal");
    } catch (IllegalArgumentException e) {
      // Executa log de exception
      e.printStackTrace();
    } catch (IOException e) {
      // Executa log de exception
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      // Executa log de exception
      e.printStackTrace();
    }
  }

  /**
   * Metodo Main
   */
  public static void main(String[] args) {
    /**
     * Da classe de configuracao (Configuracoes) REMOVE_LGTP = true para remover
     * as logomarcas da empresa
     */
    if (args!=null && args.length>0
        && args[0].toUpperCase().contains("REMOVE_LGTP") 
        && args[0].toUpperCase().contains("TRUE")) {
      // The first argument must contain both REMOVE_LGTP and TRUE in any case, for example
      // remove_lgtp=true; it is set before the constructor, because the title and layout read the
      // flag.
      Configuracoes.REMOVE_LGTP = true;
    }

    // The order matters: addListeners and atualizaTamanhoTela both use telaPrincipal, so it is
    // assigned first.
    telaPrincipal = new TelaPrincipal();

    addListeners();

    atualizaTamanhoTela();

    // Disponibiliza a GUI
    telaPrincipal.setVisible(true);

    // At start the loading panel is not in the frame, so its removal does nothing, and the input
    // and button panels are re-added to their own slots before another resize.
    mostraLoading(false);
  }

  // Returns an ImageIcon, or null if the path was invalid.
  protected ImageIcon createImageIcon(String path, String description) {
    // A path starting with a slash is resolved from the class path root.
    java.net.URL imgURL = getClass().getResource(path);
    if (imgURL != null) {
      return new ImageIcon(imgURL, description);
    } else {
      System.err.println("Couldn't find file: " + path);
      return null;
    }
  }

  /**
   * Builds the help text from fixed strings; the sample encodings are literals, not produced by
   * Base64AHT.
   */
  private static String getHelpMessage() {
    StringBuffer sb = new StringBuffer();

    sb.append("\r\n");
    sb.append("Esse programa converte String normal para String no formato Base 64 e Vice Versa.\r\n");
    sb.append("\r\n");
    sb.append("\r\n");
    sb.append("Exemplos:\r\n");
    sb.append("\r\n");
    sb.append("====================================================\r\n");
    sb.append("Palavra a ser usada:\r\n");
    sb.append("abcdefghijklmnopqrstuvxz123456789ç~;.,;/]~´[+_)(*&¨%$#@!\r\n");
    sb.append("...Comprimento = 56\r\n");
    sb.append("====================================================\r\n");
    sb.append("Encoded:\r\n");
    sb.append("YWJjZGVmZ2hpamtsbW5vcHFyc3R1dnh6MTIzNDU2Nzg55347Liw7L11+tFsrXykoKiaoJSQjQCE=\r\n");
    sb.append("...Comprimento = 76\r\n");
    sb.append("====================================================\r\n");
    sb.append("Decoded:\r\n");
    sb.append("abcdefghijklmnopqrstuvxz123456789ç~;.,;/]~´[+_)(*&¨%$#@!\r\n");
    sb.append("...Comprimento = 56\r\n");
    sb.append("====================================================\r\n");
    sb.append("pleasure. = cGxlYXN1cmUu\r\n");
    sb.append("leasure. = bGVhc3VyZS4=\r\n");
    sb.append("easure. = ZWFzdXJlLg==\r\n");
    sb.append("====================================================\r\n");
    sb.append("cGxlYXN1cmUu = pleasure.\r\n");
    sb.append("bGVhc3VyZS4= = leasure.\r\n");
    sb.append("ZWFzdXJlLg== = easure.\r\n");
    sb.append("\r\n");
    sb.append("\r\n");
    sb.append("Duvidas ou sugestões: e-mail-me: contato@exemplo.example\r\n");
    sb.append("\r\n");
    sb.append("Mais Apps: www.exemplo.example\r\n");
    sb.append("\r\n");

    // Ends the help text with the version label.
    sb.append("Programa Exemplo - Fulano de Tal - "+CTVersao.VERSAO_DATA);

    sb.append("\r\n");

    return sb.toString();
  }

}
