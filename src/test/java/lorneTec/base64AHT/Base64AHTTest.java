/*
 * Checks Base64AHT in two ways: by capturing what TestaBase64AHT prints, and by direct encode and
 * decode calls with one byte per character.
 */
package lorneTec.base64AHT;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class Base64AHTTest {

	@Test
	void testaBase64AHTImprimeAsConversoes() {
		PrintStream out = System.out;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		// The PrintStream is created with autoflush on, so each println reaches the byte array
		// before the text is read.
		System.setOut(new PrintStream(saida, true));
		try {
			TestaBase64AHT.main(new String[0]);
		} finally {
			// The real System.out is restored in finally, so a failure inside main does not leave
			// later tests writing into the buffer.
			System.setOut(out);
		}
		String texto = saida.toString();
		// 107 caracteres, um byte cada: 144 em Base64
		assertTrue(texto.contains("Encoded:" + System.lineSeparator() + "YWJjZGVm"), texto);
		// 107 bytes make 35 full groups of three plus a remainder of two, and that last group is
		// padded to four characters: 36 × 4 = 144.
		assertTrue(texto.contains("...Comprimento = 144"), texto);
		// Passing -1 to split keeps trailing empty pieces, so the number of pieces minus one is
		// exactly the number of occurrences, here two.
		assertEquals(2, texto.split("\\.\\.\\.Comprimento = 107", -1).length - 1, texto);
		// The inputs have 9, 8 and 7 bytes. All three encode to 12 characters, with 0, 1 and 2 '='
		// padding characters.
		for (String linha : new String[] { "pleasure. = cGxlYXN1cmUu", "leasure. = bGVhc3VyZS4=",
				"easure. = ZWFzdXJlLg==", "cGxlYXN1cmUu = pleasure.", "bGVhc3VyZS4= = leasure.",
				"ZWFzdXJlLg== = easure." }) {
			assertTrue(texto.contains(linha + System.lineSeparator()), linha);
		}
	}

	@Test
	void umBytePorCaractereEErroNoQueNaoEBase64() {
		// ç, ´ and ¨ all fall within ISO-8859-1, so each is encoded as a single byte and the round
		// trip gives back the same text.
		String palavra = "abcdefghijklmnopqrstuvxz123456789ç~;.,;/]~´[+_)(*&¨%$#@!";
		String codificada = "YWJjZGVmZ2hpamtsbW5vcHFyc3R1dnh6MTIzNDU2Nzg55347Liw7L11+tFsrXykoKiaoJSQjQCE=";
		assertEquals(codificada, Base64AHT.encodeBase64(palavra));
		assertEquals(palavra, Base64AHT.decodeBase64(codificada));
		assertThrows(IllegalArgumentException.class, () -> Base64AHT.decodeBase64("isto não é Base64!"));
	}
}
