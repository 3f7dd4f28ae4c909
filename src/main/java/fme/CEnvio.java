/*
 * Modal dialog that sends a saved candidature file to the reception server. The file starts as the
 * one passed in and can be replaced through a chooser; its path is shown in a read-only field.
 * Enviar reads the file's bytes and POSTs them through CVersaoOk.pedir to the configured server
 * address with "candidatura" appended. It then reads the first response line. The bytes sent are
 * whatever is on disk, so changes not yet saved are not included.
 */
package fme;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Envio da candidatura: mostra o ficheiro a enviar (Ficheiro escolhe
 * outra candidatura guardada) e Enviar envia-o ao servidor de recepção
 * indicado na configuração, mostrando a resposta.
 */
class CEnvio extends JDialog {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;
	private JLabel jLabel_Ficheiro = null;
	private JTextField jTextField_Ficheiro = null;
	private JButton jButton_Ficheiro = null;
	private JButton jButton_Post = null;
	private JButton jButton_Close = null;

	/* Ficheiro a enviar */
	File ficheiro;

	/* Última resposta do servidor ("OK n", "ERRO motivo"; null se não foi possível contactá-lo) */
	String resposta = null;

	/**
	 * Because the dialog is modal and owned by the main frame, the frame takes no input until it
	 * is disposed. ficheiro may be null: the field is then empty and Enviar asks the user to
	 * choose a file.
	 */
	public CEnvio(File ficheiro) {
		super(fmeMain.frame, "Enviar Candidatura", true);
		this.ficheiro = ficheiro;
		initialize();
	}

	private void initialize() {
		// The fixed, non-resizable size fits the absolute bounds below; for example, the text
		// field spans x 15 to 500 inside a width of 520.
		this.setSize(520, 150);
		this.setResizable(false);
		this.setContentPane(getJContentPane());
		this.setLocationRelativeTo(getOwner());
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Ficheiro = new JLabel();
			jLabel_Ficheiro.setBounds(new Rectangle(15, 12, 300, 18));
			jLabel_Ficheiro.setText("Ficheiro a enviar:");
			jLabel_Ficheiro.setFont(fmeFrame.letra);

			jContentPane = new JPanel();
			// With no layout manager, each component is placed only by its setBounds, so moving
			// one means adjusting the others and the dialog size by hand.
			jContentPane.setLayout(null);
			jContentPane.add(jLabel_Ficheiro, null);
			jContentPane.add(getJTextField_Ficheiro(), null);
			jContentPane.add(getJButton_Ficheiro(), null);
			jContentPane.add(getJButton_Post(), null);
			jContentPane.add(getJButton_Close(), null);
		}
		return jContentPane;
	}

	private JTextField getJTextField_Ficheiro() {
		if (jTextField_Ficheiro == null) {
			jTextField_Ficheiro = new JTextField();
			jTextField_Ficheiro.setBounds(new Rectangle(15, 35, 485, 20));
			jTextField_Ficheiro.setEditable(false);
			jTextField_Ficheiro.setFont(fmeFrame.letra);
			jTextField_Ficheiro.setText(ficheiro == null ? "" : ficheiro.getPath());
		}
		return jTextField_Ficheiro;
	}

	private JButton getJButton_Ficheiro() {
		if (jButton_Ficheiro == null) {
			jButton_Ficheiro = new JButton();
			jButton_Ficheiro.setBounds(new Rectangle(90, 72, 100, 25));
			jButton_Ficheiro.setText("Ficheiro");
			jButton_Ficheiro.addActionListener(new CEnvio_jButton_Ficheiro_actionAdapter(this));
		}
		return jButton_Ficheiro;
	}

	private JButton getJButton_Post() {
		if (jButton_Post == null) {
			jButton_Post = new JButton();
			jButton_Post.setBounds(new Rectangle(205, 72, 100, 25));
			jButton_Post.setText("Enviar");
			jButton_Post.addActionListener(new CEnvio_jButton_Post_actionAdapter(this));
		}
		return jButton_Post;
	}

	private JButton getJButton_Close() {
		if (jButton_Close == null) {
			jButton_Close = new JButton();
			jButton_Close.setBounds(new Rectangle(320, 72, 100, 25));
			jButton_Close.setText("Fechar");
			jButton_Close.addActionListener(e -> dispose());
		}
		return jButton_Close;
	}

	void jButton_Ficheiro_actionPerformed(ActionEvent e) {
		// The chooser opens in the folder of the current file; with no file it uses its default
		// directory.
		JFileChooser fc = new JFileChooser(ficheiro == null ? null : ficheiro.getParentFile());
		fc.setDialogTitle("Escolher a candidatura a enviar");
		fc.setFileFilter(new FileNameExtensionFilter("Candidatura (*.xml)", "xml"));
		if (ficheiro != null) fc.setSelectedFile(ficheiro);
		if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			// Cancelling the chooser keeps the previous file and field text.
			ficheiro = fc.getSelectedFile();
			jTextField_Ficheiro.setText(ficheiro.getPath());
		}
	}

	void jButton_Post_actionPerformed(ActionEvent e) {
		// Returns "" when the configuration lacks a server. The address is then just
		// "candidatura", the URL cannot be built, and pedir returns null, which leads to the
		// "could not contact" message.
		String servidor = CVersaoOk.servidor();
		if (ficheiro == null) {
			JOptionPane.showMessageDialog(this, "Escolha o ficheiro a enviar.", "Enviar Candidatura", JOptionPane.ERROR_MESSAGE);
			return;
		}
		byte[] corpo;
		try {
			// The whole file is read into memory, so pedir can announce its exact length before
			// sending.
			corpo = Files.readAllBytes(ficheiro.toPath());
		} catch (IOException ex) {
			JOptionPane.showMessageDialog(this, "Não foi possível ler o ficheiro " + ficheiro.getPath() + ".",
					"Enviar Candidatura", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The request runs on the event thread, so the dialog stays frozen until the reply arrives
		// or the 5000 ms connect or read timeout expires.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			resposta = CVersaoOk.pedir(servidor + "candidatura", corpo);
		} finally {
			setCursor(Cursor.getDefaultCursor());
		}
		// null means the server could not be reached. HTTP error replies still arrive as text, or
		// as "ERRO HTTP 500" when the body is empty. For example, "OK 12345" shows reception
		// number 12345, and "ERRO ficheiro inválido" shows "ficheiro inválido" as the refusal
		// reason.
		if (resposta == null)
			JOptionPane.showMessageDialog(this,
					"Não foi possível contactar o servidor de recepção (" + servidor + ").",
					"Enviar Candidatura", JOptionPane.ERROR_MESSAGE);
		else if (resposta.startsWith("OK "))
			JOptionPane.showMessageDialog(this,
					"Candidatura enviada com sucesso.\nNúmero de recepção: " + resposta.substring(3).trim(),
					"Enviar Candidatura", JOptionPane.INFORMATION_MESSAGE);
		else
			JOptionPane.showMessageDialog(this,
					"O servidor de recepção não aceitou a candidatura:\n"
					+ (resposta.startsWith("ERRO ") ? resposta.substring(5).trim() : resposta),
					"Enviar Candidatura", JOptionPane.ERROR_MESSAGE);
	}
}
