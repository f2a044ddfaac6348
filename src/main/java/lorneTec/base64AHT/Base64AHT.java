package lorneTec.base64AHT;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * CONVERTE STRING NORMAL PARA BASE64 E VICE VERSA
 * UM BYTE POR CARACTERE (ISO-8859-1)
 */
public class Base64AHT {

	public static String encodeBase64(String stringNormal) {
		// Each char becomes one byte, so only chars up to U+00FF survive a round trip; others are
		// replaced when encoding.
		return Base64.getEncoder().encodeToString(stringNormal.getBytes(StandardCharsets.ISO_8859_1));
	}

	/**
	 * LANCA IllegalArgumentException SE O TEXTO NAO ESTIVER EM BASE64
	 */
	public static String decodeBase64(String stringBase64) {
		return new String(Base64.getDecoder().decode(stringBase64), StandardCharsets.ISO_8859_1);
	}
}
