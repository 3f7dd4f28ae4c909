/*
 * Builds the page that fmeFrame adds when no configuration is loaded: a title box with the logo,
 * and a bordered panel with a year field and a line of help text. Swing components are created
 * lazily by getter methods that run in a chain from initialize. Printing is handed to a CHPrint
 * handler made for each print job. Clearing and validation act on the CBData_Noconfig.Params data.
 * The tag selects the page caption used for print headers and validation groups.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** Página de parâmetros do modo sem configuração:
 *  o ano da candidatura e a indicação de como abrir uma candidatura guardada.
 */
public class Frame_Params extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	/**
	 * Created afresh by each print_page call and kept so that print, called afterwards by the
	 * printing system, reaches the same handler; it stays null until print_page runs.
	 */
	CHPrint print_handler;


	private JPanel jContentPane = null;
	private JLabel jLabel_P00 = null;
	private JLabel jLabel_QREN = null;

	private JPanel jPanel_Params = null;

	private JLabel jLabel_Params = null;
	private JLabel jLabel_AnoCand = null;
	private JFormattedTextField jTextField_AnoCand = null;
	private JLabel jLabel_Abrir = null;


	/**
	 * Defaults to "Params", the same tag fmeFrame registers this page under; set_params can
	 * replace it, and it is the key used to look up the page caption.
	 */
	String tag = "Params";


	/**
	 * Always reports 660 by 170 whatever bounds initialize gave with setSize, so code asking this
	 * frame for its size gets this fixed area.
	 */
	public Dimension getSize(){
		return new Dimension( 660 , 170 );
	}


	public Frame_Params() {
		initialize();
	}


	/**
	 * Only the tag is kept; this page does not read the params map.
	 */
	public void set_params( String _tag , HashMap params ){

		this.tag = _tag;

	}


	/**
	 * Setting the content pane builds the whole component tree through the lazy getters; with a
	 * null layout every child keeps the absolute bounds given in its getter.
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


	private JPanel getJContentPane() {
		// Each getter builds its component only on the first call and returns the same instance
		// afterwards, so calling it again never adds duplicate children.
		if(jContentPane == null) {

			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			// The logo spans x 578 to 654, just right of the title box, which spans x 15 to 570.
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));

			jLabel_P00 = new JLabel();
			jLabel_P00.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_P00.setText("   PARÂMETROS DA CANDIDATURA");
			jLabel_P00.setFont( fmeFrame.letra_titulo );
			jLabel_P00.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

			jContentPane.add(jLabel_P00, null);
			jContentPane.add(jLabel_QREN, null);

			// Adding the panel here runs getJPanel_Params, which in turn creates the year field.
			jContentPane.add(getJPanel_Params(), null);
		}
		return jContentPane;
	}


	private JPanel getJPanel_Params() {
		if(jPanel_Params == null) {

			jLabel_Params = new JLabel();
			jLabel_Params.setText("Candidatura");
			jLabel_Params.setBounds(new Rectangle( 12 , 10 , 301, 18 ) );
			jLabel_Params.setFont( fmeFrame.letra_bold );

			jLabel_AnoCand = new JLabel();
			jLabel_AnoCand.setText("Ano da candidatura");
			jLabel_AnoCand.setBounds(new Rectangle( 29 , 38 , 120 , 18 ) );
			jLabel_AnoCand.setFont( fmeFrame.letra );

			jLabel_Abrir = new JLabel();
			jLabel_Abrir.setText("Para continuar uma candidatura guardada, abra-a em Ficheiro > Abrir.");
			jLabel_Abrir.setBounds(new Rectangle( 29 , 68 , 596 , 18 ) );
			jLabel_Abrir.setFont( fmeFrame.letra );

			jPanel_Params = new JPanel();
			jPanel_Params.setLayout(null);
			// Bounds are relative to the content pane; inside, the three rows sit at y 10, 38 and
			// 68, all within the 105-pixel height.
			jPanel_Params.setBounds(new Rectangle(15, 50, 640, 105));
			jPanel_Params.setBorder(BorderFactory.createEtchedBorder());

			jPanel_Params.add( jLabel_Params );
			jPanel_Params.add( jLabel_AnoCand );
			jPanel_Params.add( getJTextField_AnoCand() );
			jPanel_Params.add( jLabel_Abrir );
		}
		return jPanel_Params;
	}


	/**
	 * Public, unlike the other builders, so code outside this class can reach the year field; it
	 * creates the field on first use even if the panel has not been built yet.
	 */
	public JFormattedTextField getJTextField_AnoCand(){
		if( jTextField_AnoCand == null )
		{
			jTextField_AnoCand = new JFormattedTextField();
			jTextField_AnoCand.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_AnoCand.setFont( fmeFrame.letra );
			// Placed just right of its label, which spans x 29 to 149.
			jTextField_AnoCand.setBounds( new Rectangle( 150 , 38 , 60 , 18 ));
			jTextField_AnoCand.setHorizontalAlignment( JFormattedTextField.RIGHT );
		}
		return jTextField_AnoCand;
	}


	public void print_page(){

		String caption = fmeFrame.Paginas.getCaption( tag );

		this.print_handler = new CHPrint( this );

		this.print_handler.start();
		// A 640-pixel panel gives 1.05 × 640 = 672, slightly wider than the panel itself.
		this.print_handler.scaleToWidth( (int) (1.05 * jPanel_Params.getWidth() ));

		this.print_handler.margem_y = 50;

		// With a caption such as "Pág. 1 - Parâmetros" the header becomes "Parâmetros" and the
		// page footer "Pág. 1"; without " - " the header is the whole caption and the page footer
		// is empty.
		this.print_handler.header = _lib.get_titulo( caption );
		this.print_handler.footer_medida = fmeFrame.title;
		this.print_handler.footer_pag = _lib.get_pagina( caption );

		this.print_handler.print_page();

	}

	/**
	 * Delegates to the handler made by print_page, so print_page must run first; before that
	 * print_handler is null.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex){

		return this.print_handler.print( g , pf , pageIndex );

	}


	public void clear_page(){

		// Clears the stored parameter data, not the text field itself.
		CBData_Noconfig.Params.Clear();

	}


	public CHValid_Grp validar_pg(){

		// Messages from the data validation are grouped under the page caption.
		CHValid_Grp grp = new CHValid_Grp( fmeFrame.Paginas.getCaption( tag ));

		grp.add_grp( CBData_Noconfig.Params.validar( null ) );
		return grp;
	}


}
