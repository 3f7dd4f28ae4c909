/*
 * Modal dialog that lists every form page with a check box, all checked at the start, and prints
 * the checked pages. The boxes go into checks in the same order as fmeFrame.Paginas.paginas, and
 * jButton_Go relies on that index match to find each page's frame. Marcar and Desmarcar set every
 * box at once, and Impressora opens the printer setup through CHPrintPage.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

//  Ficheiro > Imprimir: escolha das páginas a imprimir
//
//***************************************************************************************
class Dialog_Print extends JDialog {

	private static final long serialVersionUID = 1L;

	Vector checks = new Vector();      // JCheckBox, uma por página, pela ordem das páginas

	JButton cmdMarcar = new JButton("Marcar");
	JButton cmdDesmarcar = new JButton("Desmarcar");
	JButton cmdPrinter = new JButton("Impressora");
	JButton jButton_Go = new JButton("Imprimir");
	JButton jButton_Close = new JButton("Fechar");

	Dialog_Print() {
		super(fmeMain.frame, "Imprimir", true);
		initialize();
	}

	private void initialize() {
		JPanel jPanel_Paginas = new JPanel(new GridLayout(0, 1));
		jPanel_Paginas.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		Vector v = fmeFrame.Paginas.paginas;
		for (int i = 0; i < v.size(); i++) {
			fmePagina p = (fmePagina) v.elementAt(i);
			JCheckBox c = new JCheckBox(p.caption, true);
			c.setFont(fmeFrame.letra);
			checks.addElement(c);
			jPanel_Paginas.add(c);
		}

		cmdMarcar.addActionListener(new Dialog_Print_cmdMarcar_actionAdapter(this));
		cmdDesmarcar.addActionListener(new Dialog_Print_cmdDesmarcar_actionAdapter(this));
		cmdPrinter.addActionListener(new Dialog_Print_cmdPrinter_actionAdapter(this));
		jButton_Go.addActionListener(new Dialog_Print_jButton_Go_actionAdapter(this));
		jButton_Close.addActionListener(new Dialog_Print_jButton_Close_actionAdapter(this));

		JPanel jPanel_Botoes = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jPanel_Botoes.add(cmdMarcar);
		jPanel_Botoes.add(cmdDesmarcar);
		jPanel_Botoes.add(cmdPrinter);
		jPanel_Botoes.add(jButton_Go);
		jPanel_Botoes.add(jButton_Close);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new JScrollPane(jPanel_Paginas), BorderLayout.CENTER);
		getContentPane().add(jPanel_Botoes, BorderLayout.SOUTH);
		// Pressing Enter anywhere in the dialog triggers Imprimir.
		getRootPane().setDefaultButton(jButton_Go);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		// pack sizes the dialog to fit all the boxes. The height is capped at 500 so that a long
		// page list scrolls inside the JScrollPane instead of growing off screen.
		if (getHeight() > 500) setSize(getWidth(), 500);
		setLocationRelativeTo(fmeMain.frame);
	}

	private void marcar(boolean b) {
		// Shared by Marcar and Desmarcar: b sets the state of every box.
		for (int i = 0; i < checks.size(); i++) ((JCheckBox) checks.elementAt(i)).setSelected(b);
	}

	void cmdMarcar_actionPerformed(ActionEvent e) {
		marcar(true);
	}

	void cmdDesmarcar_actionPerformed(ActionEvent e) {
		marcar(false);
	}

	void cmdPrinter_actionPerformed(ActionEvent e) {
		CHPrintPage.setup();
	}

	void jButton_Go_actionPerformed(ActionEvent e) {
		// Box i stands for page i of paginas, whose frame is cast to Pagina_Base and prints
		// itself. The pairing holds only while the page list is unchanged from when the dialog was
		// built.
		for (int i = 0; i < checks.size(); i++) {
			if (((JCheckBox) checks.elementAt(i)).isSelected())
			{
				((Pagina_Base) ((fmePagina) fmeFrame.Paginas.paginas.elementAt(i)).frame).print_page();
				// Once the print job reports no print service, the remaining selected pages are
				// not attempted.
				if (CHPrintPage.pj.getPrintService() == null) break;   // sem impressora: avisado uma vez
			}
		}
		// The dialog closes after this loop, even when no box was checked.
		dispose();
	}

	void jButton_Close_actionPerformed(ActionEvent e) {
		dispose();
	}
}
