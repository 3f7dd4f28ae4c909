/*
 * One form page, the promoter identification, built as an internal frame of absolutely positioned
 * panels: the promoter name, the enterprise size chosen with mutually exclusive check boxes, and a
 * CAE activity table. Each component is built lazily by its getter, which creates the widget once
 * and returns the same instance after that. Through Pagina_Base the page prints itself with a
 * CHPrint handler, clears the Promotor, Dimensao and PromCae data blocks, and validates those same
 * three blocks into one group titled with the page caption.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class Frame_IdProm_1 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	/**
	 * print_page creates a new handler on every call, and print delegates to it, so print only
	 * works after print_page has run.
	 */
	CHPrint print_handler;


	private JPanel jContentPane = null;
	private JLabel jLabel_P01 = null;
	private JLabel jLabel_QREN = null;

	private JPanel jPanel_Promotor = null;

	private JLabel jLabel_Promotor = null;
	private JLabel jLabel_Nome = null;
	private JTextField jTextField_Nome = null;

	private JPanel jPanel_Dimensao = null;

	private JLabel jLabel_Dimensao = null;
	private JCheckBox jCheckBox_Micro = null;
	private JCheckBox jCheckBox_Pequena = null;
	private JCheckBox jCheckBox_Media = null;
	// caixa escondida: seleccioná-la limpa a dimensão
	JCheckBox jCheckBox_DimensaoClear = null;
	/**
	 * Holds the three visible boxes and the hidden clear box, so at most one of the four is
	 * selected. Selecting the hidden box therefore deselects Micro, Pequena and Media.
	 */
	private ButtonGroup buttonGroup_Dimensao = null;

	private JPanel jPanel_CAE = null;
	private JLabel jLabel_CAE = null;
	private JScrollPane jScrollPane_CAE = null;
	private JTable_Tip jTable_CAE = null;


	/**
	 * Page tag received through set_params and used to look up the page caption for the validation
	 * title and the print header. It stays empty until set_params is called.
	 */
	String tag = "";


	/**
	 * Returns a fixed 660 by 370 size instead of the frame's current bounds.
	 */
	public Dimension getSize(){
		return new Dimension( 660 , 370 );
	}


	public Frame_IdProm_1() {
		initialize();
	}


	/**
	 * Only the tag is kept; params is not read.
	 */
	public void set_params( String _tag , HashMap params ){

		this.tag = _tag;

	}


	private void initialize() {

		this.setSize(	690 , 1950 );
		this.setContentPane(getJContentPane());

		this.setResizable(false);
		this.setBorder(null);
		// Layout is null, so every child is placed only by its own setBounds rectangle.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);

		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

	}


	private JPanel getJContentPane() {
		if(jContentPane == null) {

			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));

			jLabel_P01 = new JLabel();
			jLabel_P01.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_P01.setText("   IDENTIFICAÇÃO DO PROMOTOR");
			jLabel_P01.setFont( fmeFrame.letra_titulo );
			jLabel_P01.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

			jContentPane.add(jLabel_P01, null);
			jContentPane.add(jLabel_QREN, null);

			jContentPane.add(getJPanel_Promotor(), null);
			jContentPane.add(getJPanel_Dimensao(), null);
			jContentPane.add(getJPanel_CAE(), null);
		}
		return jContentPane;
	}


	private JPanel getJPanel_Promotor() {
		if(jPanel_Promotor == null) {

			jLabel_Promotor = new JLabel();
			jLabel_Promotor.setText("Promotor");
			jLabel_Promotor.setBounds(new Rectangle( 12 , 10 , 301, 18 ) );
			jLabel_Promotor.setFont( fmeFrame.letra_bold );

			jLabel_Nome = new JLabel();
			jLabel_Nome.setText("Nome");
			jLabel_Nome.setBounds(new Rectangle( 29 , 38 , 98 , 18 ) );
			jLabel_Nome.setFont( fmeFrame.letra );

			jPanel_Promotor = new JPanel();
			jPanel_Promotor.setLayout(null);
			jPanel_Promotor.setBounds(new Rectangle(15, 50, 640, 70));
			jPanel_Promotor.setBorder(BorderFactory.createEtchedBorder());

			jPanel_Promotor.add( jLabel_Promotor );
			jPanel_Promotor.add( jLabel_Nome );
			jPanel_Promotor.add( getJTextField_Nome() );
		}
		return jPanel_Promotor;
	}


	public JTextField getJTextField_Nome() {
		if (jTextField_Nome == null) {
			jTextField_Nome = new JTextField();
			jTextField_Nome.setBounds(new Rectangle(128, 38, 497, 18));
			jTextField_Nome.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Nome.setFont( fmeFrame.letra );
		}
		return jTextField_Nome;
	}


	private JPanel getJPanel_Dimensao() {
		if(jPanel_Dimensao == null) {

			jLabel_Dimensao = new JLabel();
			jLabel_Dimensao.setText("Dimensão");
			jLabel_Dimensao.setBounds(new Rectangle( 12 , 10 , 301, 18 ) );
			jLabel_Dimensao.setFont( fmeFrame.letra_bold );

			// nunca mostrada: o registo selecciona-a para limpar o grupo
			jCheckBox_DimensaoClear = new JCheckBox();
			jCheckBox_DimensaoClear.setVisible(false);

			buttonGroup_Dimensao = new ButtonGroup();
			buttonGroup_Dimensao.add( getJCheckBox_Micro() );
			buttonGroup_Dimensao.add( getJCheckBox_Pequena() );
			buttonGroup_Dimensao.add( getJCheckBox_Media() );
			// The hidden box joins the group but is never added to a panel, so it is never
			// displayed.
			buttonGroup_Dimensao.add( jCheckBox_DimensaoClear );

			jPanel_Dimensao = new JPanel();
			jPanel_Dimensao.setLayout(null);
			jPanel_Dimensao.setBounds(new Rectangle(15, 130, 640, 70));
			jPanel_Dimensao.setBorder(BorderFactory.createEtchedBorder());

			jPanel_Dimensao.add( jLabel_Dimensao );
			// The getters return the instances already placed in the group, so the boxes shown on
			// the panel are the same ones the group keeps exclusive.
			jPanel_Dimensao.add( getJCheckBox_Micro() );
			jPanel_Dimensao.add( getJCheckBox_Pequena() );
			jPanel_Dimensao.add( getJCheckBox_Media() );
		}
		return jPanel_Dimensao;
	}


	public JCheckBox getJCheckBox_Micro() {
		if (jCheckBox_Micro == null) {
			jCheckBox_Micro = new JCheckBox();
			jCheckBox_Micro.setText("Micro");
			jCheckBox_Micro.setBounds(new Rectangle(29, 38, 110, 18));
			jCheckBox_Micro.setFont( fmeFrame.letra );
		}
		return jCheckBox_Micro;
	}


	public JCheckBox getJCheckBox_Pequena() {
		if (jCheckBox_Pequena == null) {
			jCheckBox_Pequena = new JCheckBox();
			jCheckBox_Pequena.setText("Pequena");
			jCheckBox_Pequena.setBounds(new Rectangle(159, 38, 110, 18));
			jCheckBox_Pequena.setFont( fmeFrame.letra );
		}
		return jCheckBox_Pequena;
	}


	public JCheckBox getJCheckBox_Media() {
		if (jCheckBox_Media == null) {
			jCheckBox_Media = new JCheckBox();
			jCheckBox_Media.setText("Média");
			jCheckBox_Media.setBounds(new Rectangle(289, 38, 110, 18));
			jCheckBox_Media.setFont( fmeFrame.letra );
		}
		return jCheckBox_Media;
	}


	public JPanel getJPanel_CAE() {
		if(jPanel_CAE == null) {

			jLabel_CAE = new JLabel();
			jLabel_CAE.setBounds(new Rectangle( 12 , 10 , 301, 18 ) );
			jLabel_CAE.setText("Actividade(s) Económica(s) do Promotor");
			jLabel_CAE.setFont( fmeFrame.letra_bold );

			jPanel_CAE = new JPanel();
			jPanel_CAE.setLayout(null);
			jPanel_CAE.setBounds(new Rectangle( 15 , 210 , 640, 150));
			jPanel_CAE.setBorder(BorderFactory.createEtchedBorder());

			jPanel_CAE.add( jLabel_CAE  , null );
			jPanel_CAE.add( getJScrollPane_CAE() , null );
		}
		return jPanel_CAE;
	}


	public JScrollPane getJScrollPane_CAE() {
		if (jScrollPane_CAE == null) {
			jScrollPane_CAE = new JScrollPane();
			jScrollPane_CAE.setBounds(new Rectangle(18, 36, 610, 101));
			jScrollPane_CAE.setViewportView( getJTable_CAE());

			// Both scroll bars are disabled, so table rows that do not fit the scroll pane's
			// height cannot be reached by scrolling.
			jScrollPane_CAE.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_CAE.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_CAE.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_CAE;
	}


	public JTable_Tip getJTable_CAE(){
		if (jTable_CAE == null){
			jTable_CAE = new JTable_Tip();
			// A row height of 18 matches the 18-pixel height of the page's text fields and check
			// boxes.
			jTable_CAE.setRowHeight( 18 );
			jTable_CAE.setBounds(new Rectangle(18, 26, 610, 101));
			jTable_CAE.setFont( fmeFrame.letra );
		}
		return jTable_CAE;
	}


	public void print_page(){

		String caption = fmeFrame.Paginas.getCaption( tag );

		// A new handler is built for each print, so settings from an earlier print do not carry
		// over.
		this.print_handler = new CHPrint( this );

		this.print_handler.start();
		// The width passed to scaleToWidth is 5% wider than the CAE panel: 1.05 * 640 = 672.
		this.print_handler.scaleToWidth( (int) (1.05 * jPanel_CAE.getWidth() ));

		this.print_handler.margem_y = 50;

		// The caption looked up by tag supplies both the header title and the page footer through
		// _lib.
		this.print_handler.header = _lib.get_titulo( caption );
		this.print_handler.footer_medida = fmeFrame.title;
		this.print_handler.footer_pag = _lib.get_pagina( caption );
		// The footer takes the current value v of the Promotor block's "nome" field at the moment
		// of printing.
		this.print_handler.footer_promotor = CBData.Promotor.getByName("nome" ).v;

		// The margin, header and footers are all assigned on the handler before this call.
		this.print_handler.print_page();

	}

	public int print(Graphics g, PageFormat pf, int pageIndex){

		// Called by the printing system once per page index; it passes the call on to the handler
		// that print_page created.
		return this.print_handler.print( g , pf , pageIndex );

	}


	public void clear_page(){

		// These are the same three data blocks that validar_pg checks.
		CBData.Promotor.Clear();
		CBData.Dimensao.Clear();
		CBData.PromCae.Clear();

	}


	public CHValid_Grp validar_pg(){

		// Each block's validar result is added as a subgroup. add_grp skips null results, so a
		// block that returns null adds nothing to the group.
		CHValid_Grp grp = new CHValid_Grp( fmeFrame.Paginas.getCaption( tag ));

		grp.add_grp( CBData.Promotor.validar( null ) );
		grp.add_grp( CBData.Dimensao.validar( null ) );
		grp.add_grp( CBData.PromCae.validar( null , "" ) );
		return grp;
	}


}
