package fme;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Verificar Versão: pergunta ao servidor de recepção se a versão
 * do formulário é a actual e mostra a resposta.
 */
class CVersaoOk extends JDialog {

	private static final long serialVersionUID = 1L;

	/* Tempos de espera da ligação ao servidor (ms) */
	static final int TIMEOUT = 5000;

	private JPanel jContentPane = null;
	private JLabel jLabel_Versao = null;
	private JLabel jLabel_Servidor = null;
	private JButton jButton_Post = null;
	private JButton jButton_Cancel = null;

	/* Última resposta do servidor (null se não foi possível contactá-lo) */
	String resposta = null;

	public CVersaoOk() {
		super(fmeMain.frame, "Verificar Versão", true);
		initialize();
	}

	private void initialize() {
		this.setSize(400, 150);
		this.setResizable(false);
		this.setContentPane(getJContentPane());
		this.setLocationRelativeTo(getOwner());
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Versao = new JLabel();
			jLabel_Versao.setBounds(new Rectangle(15, 12, 360, 18));
			jLabel_Versao.setText("Versão do formulário: " + versao());
			jLabel_Versao.setFont(fmeFrame.letra);

			jLabel_Servidor = new JLabel();
			jLabel_Servidor.setBounds(new Rectangle(15, 35, 360, 18));
			jLabel_Servidor.setText("Servidor: " + servidor());
			jLabel_Servidor.setFont(fmeFrame.letra);

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(jLabel_Versao, null);
			jContentPane.add(jLabel_Servidor, null);
			jContentPane.add(getJButton_Post(), null);
			jContentPane.add(getJButton_Cancel(), null);
		}
		return jContentPane;
	}

	private JButton getJButton_Post() {
		if (jButton_Post == null) {
			jButton_Post = new JButton();
			jButton_Post.setBounds(new Rectangle(95, 70, 100, 25));
			jButton_Post.setText("Verificar");
			jButton_Post.addActionListener(new CVersaoOk_jButton_Post_actionAdapter(this));
		}
		return jButton_Post;
	}

	private JButton getJButton_Cancel() {
		if (jButton_Cancel == null) {
			jButton_Cancel = new JButton();
			jButton_Cancel.setBounds(new Rectangle(205, 70, 100, 25));
			jButton_Cancel.setText("Cancelar");
			jButton_Cancel.addActionListener(new CVersaoOk_jButton_Cancel_actionAdapter(this));
		}
		return jButton_Cancel;
	}

	void jButton_Post_actionPerformed(ActionEvent e) {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			resposta = perguntar_versao();
		} finally {
			setCursor(Cursor.getDefaultCursor());
		}
		if (resposta == null)
			JOptionPane.showMessageDialog(this,
					"Não foi possível contactar o servidor (" + servidor() + ").",
					"Verificar Versão", JOptionPane.ERROR_MESSAGE);
		else if (resposta.equals("OK"))
			JOptionPane.showMessageDialog(this,
					"A versão do formulário (" + versao() + ") está actualizada.",
					"Verificar Versão", JOptionPane.INFORMATION_MESSAGE);
		else if (resposta.startsWith("NOVA "))
			JOptionPane.showMessageDialog(this,
					"Existe uma versão mais recente do formulário: " + resposta.substring(5).trim()
					+ "\nA versão instalada é a " + versao() + ".",
					"Verificar Versão", JOptionPane.WARNING_MESSAGE);
		else
			JOptionPane.showMessageDialog(this,
					"Resposta inesperada do servidor (" + servidor() + "):\n" + resposta,
					"Verificar Versão", JOptionPane.ERROR_MESSAGE);
	}

	void jButton_Cancel_actionPerformed(ActionEvent e) {
		dispose();
	}

	/* Versão do formulário e endereço do servidor, da configuração ("" se não definidos) */
	static String versao() {
		Object v = CParseConfig.hconfig.get("versao");
		return v == null ? "" : v.toString().trim();
	}

	static String servidor() {
		Object v = CParseConfig.hconfig.get("servidor");
		return v == null ? "" : v.toString().trim();
	}

	/**
	 * Pergunta ao servidor se a versão do formulário é a actual.
	 * Devolve "OK", "NOVA x.y" (a versão mais recente) ou null
	 * se o servidor não pôde ser contactado. Não mostra mensagens.
	 */
	static String perguntar_versao() {
		return pedir(servidor() + "versao?versao="
				+ URLEncoder.encode(versao(), StandardCharsets.UTF_8), null);
	}

	/**
	 * Faz um pedido ao servidor: GET se corpo == null, senão POST do corpo
	 * como XML. Devolve a primeira linha da resposta (também nas respostas
	 * de erro), ou null se o servidor não pôde ser contactado.
	 */
	static String pedir(String endereco, byte[] corpo) {
		HttpURLConnection c = null;
		try {
			c = (HttpURLConnection) new URL(endereco).openConnection();
			c.setConnectTimeout(TIMEOUT);
			c.setReadTimeout(TIMEOUT);
			c.setUseCaches(false);
			if (corpo != null) {
				c.setRequestMethod("POST");
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "application/xml; charset=UTF-8");
				c.setFixedLengthStreamingMode(corpo.length);
				OutputStream os = c.getOutputStream();
				os.write(corpo);
				os.close();
			}
			int codigo = c.getResponseCode();
			InputStream is = codigo < 400 ? c.getInputStream() : c.getErrorStream();
			String texto = "";
			if (is != null) {
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				for (int n; (n = is.read(buf)) > 0; )
					b.write(buf, 0, n);
				is.close();
				texto = new String(b.toByteArray(), StandardCharsets.UTF_8).trim();
				int i = texto.indexOf('\n');
				if (i >= 0) texto = texto.substring(0, i).trim();
			}
			if (texto.length() == 0)
				texto = "ERRO HTTP " + codigo;
			return texto;
		} catch (IOException | IllegalArgumentException | ClassCastException ex) {
			return null;
		} finally {
			if (c != null) c.disconnect();
		}
	}
}
