/*
 * Runs a console round trip through Base64AHT: a multi-line sample is encoded, then decoded, with
 * text and length printed at each step so the two can be compared by eye.
 */
package lorneTec.base64AHT;

public class TestaBase64AHT {
	public static void main(String[] args) {
		// The sample mixes letters, digits, punctuation, non-ASCII characters such as 'ç' and CRLF
		// breaks, so the round trip covers more than plain ASCII.
		String palavra = "abcdefghijklmnopqrstuvxz123456789ç~;.,;/]~´[+_)(*&¨%$#@!"+"\r\n"+
				 "feafergfawergi"+"\r\n"+
				 "fedfesrgerger"+"\r\n"+
				 "jpofsdjfpsdfjsdp"+"\r\n";
		System.out.println("====================================================");
		System.out.println("Texto a ser usada:");			
		System.out.println(palavra);
		System.out.println("...Comprimento = "+palavra.length());
		
		System.out.println("====================================================");
		String convertita = Base64AHT.encodeBase64(palavra);
		System.out.println("Encoded:");	
		System.out.println(convertita);
		System.out.println("...Comprimento = "+convertita.length());
		
		System.out.println("====================================================");
		String desconvertida = Base64AHT.decodeBase64(convertita);
		System.out.println("Decoded:");	
		System.out.println(desconvertida);
		// Matching this length with the one printed first shows whether decoding kept every
		// character.
		System.out.println("...Comprimento = "+desconvertida.length());
		
		System.out.println("====================================================");
		System.out.println("OUTROS EXEMPLOS:");			
		// Inputs of 9, 8 and 7 characters leave length mod 3 at 0, 2 and 1, covering each
		// trailing-group case.
		System.out.println("pleasure. = "+Base64AHT.encodeBase64("pleasure."));
		System.out.println("leasure. = "+Base64AHT.encodeBase64("leasure."));
		System.out.println("easure. = "+Base64AHT.encodeBase64("easure."));
		
		System.out.println("====================================================");
		System.out.println("OUTROS EXEMPLOS:");			
		// These inputs end with zero, one and two '=' signs respectively.
		System.out.println("cGxlYXN1cmUu = "+Base64AHT.decodeBase64("cGxlYXN1cmUu"));
		System.out.println("bGVhc3VyZS4= = "+Base64AHT.decodeBase64("bGVhc3VyZS4="));
		System.out.println("ZWFzdXJlLg== = "+Base64AHT.decodeBase64("ZWFzdXJlLg=="));
		
	}
}
