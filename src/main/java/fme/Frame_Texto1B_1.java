/*
 * Builds a page with a single wrapping text area for a short project description, placed under a
 * title box with the logo. Swing components are built lazily by getters chained from initialize.
 * The tag given through set_params selects the caption for print headers and validation groups.
 * Printing goes through a CHPrint handler made for each job, with the value stored under "nome" in
 * CBData.Promotor in the footer. Clearing and validation act on the CBData.Texto1B_1 data.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame_Texto1B_1 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	/**
	 * Set only by print_page and reused by print, which the printing system calls afterwards; null
	 * before the first print_page.
	 */
	CHPrint print_handler;


	private JPanel jContentPane = null;
	private JLabel jLabel_P08 = null;
	private JLabel jLabel_QREN = null;

	private JPanel jPanel_Texto = null;

	private JLabel jLabel_Texto = null;
	private JScrollPane jScrollPane_Txt = null;
	private JTextArea jTextArea_Txt = null;


	/**
	 * Empty until set_params supplies the tag; print_page and validar_pg look up the caption with
	 * it, so they depend on set_params having run.
	 */
	String tag = "";


	/**
	 * Fixed 660 by 600 area, independent of the bounds that initialize sets with setSize.
	 */
	public Dimension getSize(){
		return new Dimension( 660 , 600 );
	}


	public Frame_Texto1B_1() {
		initialize();
	}


	/**
	 * Only the tag is stored; the map is not read here.
	 */
	public void set_params( String _tag , HashMap params ){

		this.tag = _tag;

	}


	/**
	 * Installing the content pane triggers the lazy getters, so the whole tree exists once the
	 * constructor returns.
	 */
	private void initialize() {

		this.setSize(	690 , 1950 );
		this.setContentPane(getJContentPane());

		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);

		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

	}


	/**
	 * Built once; later calls return the same panel without adding children again.
	 */
	private JPanel getJContentPane() {
		if(jContentPane == null) {

			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));

			jLabel_P08 = new JLabel();
			jLabel_P08.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_P08.setText("   DESCRIÇÃO DO PROJECTO");
			jLabel_P08.setFont( fmeFrame.letra_titulo );
			jLabel_P08.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

			jContentPane.add(jLabel_P08, null);
			jContentPane.add(jLabel_QREN, null);

			jContentPane.add(getJPanel_Texto(), null);
		}
		return jContentPane;
	}


	private JPanel getJPanel_Texto() {
		if(jPanel_Texto == null) {

			jLabel_Texto = new JLabel();
			jLabel_Texto.setText("Descrição sumária do projecto");
			jLabel_Texto.setBounds(new Rectangle( 12 , 10 , 301, 18 ) );
			jLabel_Texto.setFont( fmeFrame.letra_bold );

			jPanel_Texto = new JPanel();
			jPanel_Texto.setLayout(null);
			// The panel spans y 50 to 590, inside the 600-pixel height that getSize reports; the
			// scroll pane inside it spans y 36 to 526.
			jPanel_Texto.setBounds(new Rectangle(15, 50, 640, 540));
			jPanel_Texto.setBorder(BorderFactory.createEtchedBorder());

			jPanel_Texto.add( jLabel_Texto );
			jPanel_Texto.add( getJScrollPane_Txt() );
		}
		return jPanel_Texto;
	}


	private JScrollPane getJScrollPane_Txt() {
		if (jScrollPane_Txt == null) {
			jScrollPane_Txt = new JScrollPane();
			jScrollPane_Txt.setBounds(new Rectangle(18, 36, 607, 490));
			jScrollPane_Txt.setViewportView( getJTextArea_Txt() );

			// The text area wraps, so the width stays fixed and only a vertical bar appears when
			// the text is taller than 490 pixels.
			jScrollPane_Txt.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Txt.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Txt.setBorder(BorderFactory.createLineBorder(Color.black));
		}
		return jScrollPane_Txt;
	}


	/**
	 * Public so other code can read or fill the text; wrapping by word breaks long lines between
	 * words instead of inside them.
	 */
	public JTextArea getJTextArea_Txt() {
		if (jTextArea_Txt == null) {
			jTextArea_Txt = new JTextArea();
			jTextArea_Txt.setLineWrap(true);
			jTextArea_Txt.setWrapStyleWord(true);
			jTextArea_Txt.setFont( fmeFrame.letra );
			// The empty border keeps text 4 pixels from the left and right edges and 2 from top
			// and bottom.
			jTextArea_Txt.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		}
		return jTextArea_Txt;
	}


	public void print_page(){

		String caption = fmeFrame.Paginas.getCaption( tag );

		this.print_handler = new CHPrint( this );

		this.print_handler.start();
		// For the 640-pixel panel this scales to 1.05 × 640 = 672.
		this.print_handler.scaleToWidth( (int) (1.05 * jPanel_Texto.getWidth() ));

		this.print_handler.margem_y = 50;

		this.print_handler.header = _lib.get_titulo( caption );
		this.print_handler.footer_medida = fmeFrame.title;
		this.print_handler.footer_pag = _lib.get_pagina( caption );
		// The footer also carries the value stored under "nome" in CBData.Promotor.
		this.print_handler.footer_promotor = CBData.Promotor.getByName("nome" ).v;

		this.print_handler.print_page();

	}

	/**
	 * Works only after print_page has created print_handler.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex){

		return this.print_handler.print( g , pf , pageIndex );

	}


	public void clear_page(){

		// Clears the stored description data rather than the text area directly.
		CBData.Texto1B_1.Clear();

	}


	public CHValid_Grp validar_pg(){

		CHValid_Grp grp = new CHValid_Grp( fmeFrame.Paginas.getCaption( tag ));

		// validar gets null and an empty string; its messages become a subgroup under this page's
		// caption.
		grp.add_grp( CBData.Texto1B_1.validar( null , "" ) );
		return grp;
	}


}
