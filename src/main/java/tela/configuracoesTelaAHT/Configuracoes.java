package tela.configuracoesTelaAHT;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

/**
 * Persists the non-final String fields of any object to a properties file in the working
 * directory, keyed by field name. Only the class's own declared fields count; inherited ones are
 * ignored.
 */
public class Configuracoes {

  private static String FILE_NAME_PROPERTIES = "salvaCamposDaTela.properties";

  private static File fileProperties = new File(FILE_NAME_PROPERTIES);

  private static Properties properties = new Properties();

  /**
   * Read by TelaPrincipal's constructor, so it must be set before the frame is built.
   */
  public static boolean REMOVE_LGTP = false;
  
  /**
   * A missing file is created empty and every non-final String field becomes "". A file that lacks
   * a key sets that field to null.
   */
  public static void loadConfigs(Object object) throws Exception {
    Class cls = object.getClass();
    java.lang.reflect.Field[] camposDaTela = cls.getDeclaredFields();

    // se o arquivo (properties) nao existe, cria o arquivo e sai do metodo
    if (!fileProperties.exists()) {
      // cria o arquivo vazio
      fileProperties.createNewFile();
      // seta o valor de todos os campos do tipo String (nao final) como "" (vazio)
      for (int i = 0; i < camposDaTela.length; i++) {
        camposDaTela[i].setAccessible(true);
        if (camposDaTela[i].getType() == String.class
            && !java.lang.reflect.Modifier.isFinal(camposDaTela[i].getModifiers())) {
          camposDaTela[i].set(object, "");
        }
      }
      // nao tem mais nada pra fazer, sai do metodo
      return;
    }

    // se arquivo existe, inicia o processo de carregar as configuracoes do arquivo

    // faz a leitura das configuracoes do arquivo
    FileReader fileReader = new FileReader(fileProperties);
    // Loads into the shared static Properties, so keys read here are written back by the next
    // save.
    properties.load(fileReader);

    // seta as configuracoes lidas nos campos da tela
    for (int i = 0; i < camposDaTela.length; i++) {
      camposDaTela[i].setAccessible(true);
      if (camposDaTela[i].getType() == String.class
          && !java.lang.reflect.Modifier.isFinal(camposDaTela[i].getModifiers())) {
        String lido = properties.getProperty(camposDaTela[i].getName());
        camposDaTela[i].set(object, lido);
      }
    }
    fileReader.close();
  }

  public static void saveConfigs(Object object,
      String comentarioNoArquivoDeConfigSalvo) throws IOException,
      IllegalArgumentException, IllegalAccessException {
    // Opening the writer empties the file right away. If reading a field fails below, the file is
    // left empty.
    java.io.FileWriter fileWriter = new FileWriter(fileProperties);
    Class cls = object.getClass();
    java.lang.reflect.Field[] camposDaTela = cls.getDeclaredFields();

    for (int i = 0; i < camposDaTela.length; i++) {
      camposDaTela[i].setAccessible(true);
      // Unlike loading, final String fields are written too.
      if (camposDaTela[i].getType() == String.class) {
        String campo = (String) camposDaTela[i].get(object);
        // campo null nao eh gravado
        if (campo != null) {
          properties.put(camposDaTela[i].getName(), campo);
        }
      }
    }

    properties.store(fileWriter, comentarioNoArquivoDeConfigSalvo);
    fileWriter.flush();
    fileWriter.close();
  }

}
