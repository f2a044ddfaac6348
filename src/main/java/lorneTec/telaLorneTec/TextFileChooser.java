/*
 * Builds a panel of an optional label, a text field and a "..." button for picking a file path.
 * The text field is the only state: getText, setText and getFile all read or write it. The button
 * opens the caller's JFileChooser and writes back the chosen absolute path.
 */
package lorneTec.telaLorneTec;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * COMPONENTE PARA SELECIONAR ARQUIVOS
 */
public class TextFileChooser extends JPanel {

	private static final long serialVersionUID = 1L;
	private JTextField textField;
	private JButton button;
	private JFileChooser fileChooser;
	
		/**
		 * CRIA UM TEXTO NO FORMATO: TITULO - JTextField - JButton
		 */
		public TextFileChooser(JFileChooser fileChooser, 
				String title, int size) {
			this.fileChooser = fileChooser;
			// init must run before mount, because mount adds the field and button that init
			// creates.
			init(size);
			mount(title);
		}
		
		
		
	    /**
	     * Sets the tooltip on both children, not on the panel itself.
	     */
	    public void setToolTipText(String texto){
			button.setToolTipText(texto);
	    	textField.setToolTipText(texto);
	    }
		
		
		public String getText(){
			return textField.getText();
		}
		
		public File getFile(){
			// An empty field yields a File with an empty path, never null.
			return new File(textField.getText());
		}
		
		public void setText(String t){
			textField.setText(t);
		}
		
		private void init(int size){
			textField = new JTextField(size);
			button = new JButton("...");
			
			button.addActionListener(new ActionListener(){
	
				public void actionPerformed(ActionEvent e) {
					// Preselects the typed path; on cancel the field keeps its text.
					File selectedFile = new File(textField.getText());
					fileChooser.setSelectedFile(selectedFile);
					int returnVal = fileChooser.showOpenDialog(TextFileChooser.this);
					if(returnVal == JFileChooser.APPROVE_OPTION) {
		    			File file = fileChooser.getSelectedFile();
		    			if(file!=null) {
		    				textField.setText(file.getAbsolutePath());
		    			}
		    		}   
					
				}});
			
			
		}//init
		
		private void mount(String title){
			// Without a title no label is added; the button always comes last.
			if(title!=null){
				this.setLayout(new FlowLayout());
				add(new JLabel(title));
				add(textField);
			} else {
				add(textField);
			}
			add(button);
		}
		
		public void setEditable(boolean b){
			textField.setEditable(b);
			// Disabling the button too stops the dialog from changing a read-only field.
			button.setEnabled(b);
		}
	
	}
