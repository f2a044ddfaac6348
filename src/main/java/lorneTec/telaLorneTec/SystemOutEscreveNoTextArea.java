package lorneTec.telaLorneTec;

import java.awt.TextArea;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * OUTPUTSTREAM QUE ESCREVE NO TEXTAREA O QUE RECEBE
 * USADO COM new PrintStream(...) NO System.setOut E NO System.setErr
 */
public class SystemOutEscreveNoTextArea extends OutputStream {

	private TextArea textArea;

	public SystemOutEscreveNoTextArea(TextArea textArea) {
		this.textArea = textArea;
	}

	public void write(int b) {
		// A single byte from a multi-byte char, decoded on its own, comes out as a replacement
		// char.
		write(new byte[] { (byte) b }, 0, 1);
	}

	// O PrintStream CODIFICA COM O CHARSET PADRAO DA PLATAFORMA
	public void write(byte[] b, int off, int len) {
		// Decoding with a charset other than the PrintStream's would garble accented output.
		textArea.append(new String(b, off, len, Charset.defaultCharset()));
	}
}
