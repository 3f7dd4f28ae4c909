/*
 * Builds the "DADOS DO PROJECTO" page as an internal frame of absolutely positioned Swing
 * components, grouped in three etched panels: project details, the person responsible and the
 * economic-activity table. Each component is built once, by a lazy getter that checks its field
 * for null, and getJContentPane pulls the whole tree together when the constructor runs. As a
 * Pagina_Base the page hands clearing and validation to the CBData groups DadosProjecto,
 * Responsavel and ProjCae. Printing is split in two: print_page sets up a CHPrint and the
 * Printable callback print then delegates to it.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class Frame_Proj_1 extends JInternalFrame implements Pagina_Base{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Created anew by each print_page call and read by print, so print must not be reached before
	 * print_page has run at least once.
	 */
	CHPrint print_handler;


	private JPanel jContentPane = null;
	private JLabel jLabel_P07 = null;
	private JLabel jLabel_QREN = null;

	private JPanel jPanel_Projecto = null;
	
	private JLabel jLabel_Projecto = null;
	
	private JLabel jLabel_Designacao = null;
	private JTextField jTextField_Designacao = null;
	private JLabel jLabel_Eleg = null;
	private JFormattedTextField jTextField_Eleg = null;
	public JLabel jLabel_Area = null;
	private SteppedComboBox jComboBox_Area = null;
	private JLabel jLabel_Entidade = null;
	public SteppedComboBox jComboBox_Entidade = null;
	
	private JPanel jPanel_Responsavel = null;

	private JLabel jLabel_Responsavel = null;
	private JLabel jLabel_Nome = null;
	private JTextField jTextField_Nome = null;
	private JLabel jLabel_Funcao = null;
	private JTextField jTextField_Funcao = null;
	private JLabel jLabel_Telemovel = null;
	private JTextField jTextField_Telemovel = null;
	private JLabel jLabel_Email = null;
	private JTextField jTextField_Email = null;
	
	private JPanel jPanel_CAE = null;
	private JLabel jLabel_CAE = null;
	private JScrollPane jScrollPane_CAE = null;
	private JTable_Tip jTable_CAE = null;

	private JTable_Tip jTable_Areas = null;


	/**
	 * Page key given by set_params; print_page and validar_pg use it to look up the caption in
	 * fmeFrame.Paginas.
	 */
	String tag = "";


	/**
	 * Returns a fixed 630x470 whatever size initialize set, so any caller that sizes the page
	 * through Pagina_Base.getSize gets this value.
	 */
	public Dimension getSize(){
		return new Dimension( 630 , 470 );
	}
	

	public Frame_Proj_1() {
		initialize();
	}	
	

	/**
	 * params must not be null. Only the "area" key is read; when it is present its value, turned
	 * into text, replaces the area label's caption.
	 */
	public void set_params( String _tag , HashMap params ){
		
		this.tag = _tag;
		
		if( params.get( "area" ) != null ){
			jLabel_Area.setText(params.get( "area" )+"" );
		}
		
		
	}

	/**
	 * Sets the preferred size and then revalidates and repaints, so the enclosing container lays
	 * the page out again at the new size.
	 */
	public void ajustar_tamanho( Dimension d )
	{
		this.setPreferredSize(d );
		this.revalidate();		
		this.repaint();
	}
	

	private void initialize() {

		// The frame is made much taller than its content; the three panels end at y = 310 + 150 =
		// 460.
		this.setSize(	690 , 1950 );
		this.setContentPane(getJContentPane());
		
		this.setResizable(false);
		this.setBorder(null);
		// With no layout manager, every child is placed only by the setBounds calls in the getters
		// below.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
	
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
				

	
	}
	
	
	/**
	 * Builds the content tree on the first call only. Later calls return the same panel, so the
	 * components are never created twice.
	 */
	private JPanel getJContentPane() {
		if(jContentPane == null) {

			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			// The logo sits at x 578, right of the title label, which runs from x 15 to 15 + 555 =
			// 570.
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));

			jLabel_P07 = new JLabel();
			

			jLabel_P07.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_P07.setText("   DADOS DO PROJECTO");
			jLabel_P07.setFont( fmeFrame.letra_titulo );
			jLabel_P07.setBorder(BorderFactory.createEtchedBorder());
			
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
		
		
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		
			jContentPane.add(jLabel_P07, null);
			jContentPane.add(jLabel_QREN, null);

			// The three panels stack at y 50, 200 and 310. Heights 140 and 100 leave a 10-pixel
			// gap between each: 50 + 140 = 190, then 200 + 100 = 300.
			jContentPane.add(getJPanel_Projecto()	, null);
			
			jContentPane.add(getJPanel_Responsavel(), null);			
			jContentPane.add(getJPanel_CAE(), null);
			
			}
		return jContentPane;
	}

	
	/**
	 * Public so other code can reach the panel; calling it creates the labels, fields and combos
	 * on first use.
	 */
	public JPanel getJPanel_Projecto() {
		if(jPanel_Projecto == null) {
			
			jLabel_Designacao = new JLabel();
			jLabel_Designacao.setBounds(new Rectangle( 29 , 36 , 67 , 18 ) );
			jLabel_Designacao.setText("Designação");
			jLabel_Designacao.setFont( fmeFrame.letra );
			
			jLabel_Eleg = new JLabel();
			jLabel_Eleg.setText("Investimento Elegível");
			jLabel_Eleg.setBounds(new Rectangle( 29 , 61 , 110 , 18 ) );
			jLabel_Eleg.setFont( fmeFrame.letra );
			
			jLabel_Area = new JLabel();
			jLabel_Area.setText("Área de Qualificação");
			jLabel_Area.setBounds(new Rectangle( 29 , 86 , 164 , 18 ) );
			jLabel_Area.setFont( fmeFrame.letra );

			jLabel_Entidade = new JLabel();
			jLabel_Entidade.setText("Entidade prestadora do serviço");
			jLabel_Entidade.setBounds(new Rectangle( 29 , 111 , 163 , 18 ) );
			jLabel_Entidade.setFont( fmeFrame.letra );
			
			
			jLabel_Projecto = new JLabel();
			jLabel_Projecto.setText("Caracterização do Projecto");
			jLabel_Projecto.setBounds(new Rectangle( 12 , 10 , 301, 18 ) );
			jLabel_Projecto.setFont( fmeFrame.letra_bold );
			
			
			jPanel_Projecto = new JPanel();
			jPanel_Projecto.setLayout(null);
			jPanel_Projecto.setBounds(new Rectangle(15, 50, 640, 140));
			jPanel_Projecto.setBorder(BorderFactory.createEtchedBorder());
				
			// The add calls here are also where getJTextField_Designacao, getJTextField_Eleg and
			// the combo getters first create their components.
			jPanel_Projecto.add( jLabel_Projecto );

			jPanel_Projecto.add( jLabel_Designacao );
			jPanel_Projecto.add(getJTextField_Designacao() );
			jPanel_Projecto.add( jLabel_Eleg , null );
			jPanel_Projecto.add(getJTextField_Eleg() , null );
			jPanel_Projecto.add( jLabel_Area , null);
			jPanel_Projecto.add( getJComboBox_Area() , null );
			jPanel_Projecto.add( jLabel_Entidade , null);
			jPanel_Projecto.add( getJComboBox_Entidade() , null );
			
			
			
			
			}
		return jPanel_Projecto;
	}

	
	
	public JTextField getJTextField_Designacao() {
		if (jTextField_Designacao == null) {
			jTextField_Designacao = new JTextField();
			jTextField_Designacao.setBounds(new Rectangle(138, 36, 487, 18));
			jTextField_Designacao.setBorder(BorderFactory.createLineBorder(Color.black));	
			jTextField_Designacao.setFont( fmeFrame.letra );
			
		}
		return jTextField_Designacao;
	}
	
	
	
	/**
	 * The field is right-aligned, a layout suited to numbers. No formatter is set here.
	 */
	public JFormattedTextField getJTextField_Eleg(){
		if( jTextField_Eleg == null )
		{
			jTextField_Eleg = new JFormattedTextField();

			jTextField_Eleg.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Eleg.setFont( fmeFrame.letra );
			jTextField_Eleg.setBounds( new Rectangle( 138 , 61 , 118 , 18 ));
			jTextField_Eleg.setHorizontalAlignment( JFormattedTextField.RIGHT );
	
		}
		return jTextField_Eleg;
	}

	
	
	public JComboBox getJComboBox_Area(){
		if( jComboBox_Area == null )
		{
			jComboBox_Area = new SteppedComboBox();
			jComboBox_Area.setBounds(new Rectangle(192, 86, 433, 18));
			jComboBox_Area.setBorder(BorderFactory.createLineBorder(Color.black));	
			jComboBox_Area.setFont( fmeFrame.letra );
			jComboBox_Area.setBackground(Color.WHITE);
	
		}
		return jComboBox_Area;
	}
	

	
	
	
	/**
	 * Unlike the area combo, this combo gets no font here.
	 */
	public JComboBox getJComboBox_Entidade(){
		if( jComboBox_Entidade == null )
		{
			jComboBox_Entidade = new SteppedComboBox();
			// The popup list is widened to 600 pixels, beyond the combo's 433-pixel width, so long
			// entity names can be seen when it opens.
			jComboBox_Entidade.setPopupWidth( 600 );
			jComboBox_Entidade.setBounds(new Rectangle(192, 111, 433, 18));
			jComboBox_Entidade.setBorder(BorderFactory.createLineBorder(Color.black));	
			
			jComboBox_Entidade.setBackground(Color.WHITE);

			// Every selection event runs the online check of DadosProjecto's "entidade" field. Any
			// exception it throws is discarded and never reaches the event dispatch.
			jComboBox_Entidade.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e){
					try{
					CBData.DadosProjecto.getByName( "entidade" ).vldOnline();
					}catch( Exception e1 ){}
				}
			});
			
			
		}
		return jComboBox_Entidade;
	}

	/**
	 * Built once. Name and function sit in a left column at x 128, mobile and e-mail in a right
	 * column at x 438, on rows 38 and 65.
	 */
	private JPanel getJPanel_Responsavel() {
		if(jPanel_Responsavel == null) {
			
			jLabel_Nome = new JLabel();
			jLabel_Nome.setBounds(new Rectangle( 29 , 38 , 98 , 18 ) );
			jLabel_Nome.setText("Nome");
			jLabel_Nome.setFont( fmeFrame.letra );

			jLabel_Funcao = new JLabel();
			jLabel_Funcao.setBounds(new Rectangle( 28 , 65 , 98 , 18 ) );
			jLabel_Funcao.setText("Função no promotor");
			jLabel_Funcao.setHorizontalAlignment( JLabel.LEFT );
			jLabel_Funcao.setFont( fmeFrame.letra );

			jLabel_Telemovel = new JLabel();
			jLabel_Telemovel.setBounds(new Rectangle( 368 , 38 , 65 , 19 ) );
			jLabel_Telemovel.setText("Telemóvel");
			jLabel_Telemovel.setHorizontalAlignment( JLabel.RIGHT );
			jLabel_Telemovel.setFont( fmeFrame.letra );
			
			jLabel_Email = new JLabel();
			jLabel_Email.setBounds(new Rectangle( 368 , 65 , 65 , 19 ) );
			jLabel_Email.setText("E-Mail");
			jLabel_Email.setHorizontalAlignment( JLabel.RIGHT );
			jLabel_Email.setFont( fmeFrame.letra );
			
			
			jLabel_Responsavel = new JLabel();
			jLabel_Responsavel.setText("Responsável pelo Projecto");
			jLabel_Responsavel.setBounds(new Rectangle( 12 , 10 , 301, 18 ) );
			jLabel_Responsavel.setFont( fmeFrame.letra_bold );
			

			jPanel_Responsavel = new JPanel();
			jPanel_Responsavel.setLayout(null);
			jPanel_Responsavel.setBounds(new Rectangle(15, 200, 640, 100));
			jPanel_Responsavel.setBorder(BorderFactory.createEtchedBorder());
				
			jPanel_Responsavel.add( jLabel_Responsavel );

			jPanel_Responsavel.add( jLabel_Nome );
			jPanel_Responsavel.add(getJTextField_Nome() );
			jPanel_Responsavel.add( jLabel_Funcao );
			jPanel_Responsavel.add(getJTextField_Funcao() );
			jPanel_Responsavel.add( jLabel_Telemovel );
			jPanel_Responsavel.add(getJTextField_Telemovel() );
			jPanel_Responsavel.add( jLabel_Email );
			jPanel_Responsavel.add(getJTextField_Email() );
			
			}
		return jPanel_Responsavel;
	}
	
	public JTextField getJTextField_Nome() {
		if (jTextField_Nome == null) {
			jTextField_Nome = new JTextField();
			jTextField_Nome.setBounds(new Rectangle(128, 38, 227, 18));
			jTextField_Nome.setBorder(BorderFactory.createLineBorder(Color.black));	
			jTextField_Nome.setFont( fmeFrame.letra );
			
		}
		return jTextField_Nome;
	}
	
	
	public JTextField getJTextField_Funcao() {
		if (jTextField_Funcao == null) {
			jTextField_Funcao = new JTextField();
			jTextField_Funcao.setBounds(new Rectangle(128, 65, 227, 18));
			jTextField_Funcao.setBorder(BorderFactory.createLineBorder(Color.black));	
			jTextField_Funcao.setFont( fmeFrame.letra );
			
		}
		return jTextField_Funcao;
	}

	
	
	public JTextField getJTextField_Telemovel() {
		if (jTextField_Telemovel== null) {
			jTextField_Telemovel = new JTextField();
			jTextField_Telemovel.setBounds(new Rectangle(438, 38, 188, 18));
			jTextField_Telemovel.setBorder(BorderFactory.createLineBorder(Color.black));	
			jTextField_Telemovel.setFont( fmeFrame.letra );
			
		}
		return jTextField_Telemovel;
	}
	
	
	public JTextField getJTextField_Email(){
		if (jTextField_Email== null) {
			jTextField_Email = new JTextField();
			jTextField_Email.setBounds(new Rectangle(438, 65, 188, 18));
			jTextField_Email.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Email.setFont( fmeFrame.letra );
		
		}
		return jTextField_Email;
	}
	


	/**
	 * The panel's 640-pixel width is also the base that print_page uses for scaling.
	 */
	public JPanel getJPanel_CAE() {
		if(jPanel_CAE == null) {
	
			jLabel_CAE = new JLabel();
			jLabel_CAE.setBounds(new Rectangle( 12 , 10 , 301, 18 ) );
			jLabel_CAE.setText("Actividade(s) Económica(s) do Projecto");
			jLabel_CAE.setFont( fmeFrame.letra_bold );
			
			jPanel_CAE = new JPanel();
			jPanel_CAE.setLayout(null);
			jPanel_CAE.setBounds(new Rectangle( 15 , 310 , 640, 150));
			jPanel_CAE.setBorder(BorderFactory.createEtchedBorder());
			
			jPanel_CAE.add( jLabel_CAE  , null );
			jPanel_CAE.add( getJScrollPane_CAE() , null );
		}
		return jPanel_CAE;
	}
	
	
	public  JScrollPane getJScrollPane_CAE() {
		if (jScrollPane_CAE == null) {
			jScrollPane_CAE = new JScrollPane();
			jScrollPane_CAE.setBounds(new Rectangle(18, 36, 610, 101));
			jScrollPane_CAE.setViewportView( getJTable_CAE());

			// Both scrollbars are turned off, so rows outside the 101-pixel viewport cannot be
			// scrolled into view.
			jScrollPane_CAE.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_CAE.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_CAE.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_CAE;
	}
	
	/**
	 * A JTable_Tip with a fixed 18-pixel row height. Rows are supplied elsewhere, because no model
	 * is set here.
	 */
	public JTable_Tip getJTable_CAE(){
		if (jTable_CAE == null){
			jTable_CAE = new JTable_Tip();
			jTable_CAE.setRowHeight( 18 );
			jTable_CAE.setBounds(new Rectangle(18, 26, 610, 101));
			jTable_CAE.setFont( fmeFrame.letra );
		}
		return jTable_CAE;
	}

	
	/**
	 * Sets up a fresh CHPrint for this page and starts it. The print handler's header, footer and
	 * promoter text come from the page caption, fmeFrame.title and the promoter's "nome" field.
	 */
	public void print_page(){
	
		String caption = fmeFrame.Paginas.getCaption( tag );
	
		this.print_handler = new CHPrint( this );
	
		this.print_handler.start();
		// Scales the output to 1.05 times the CAE panel width, that is 1.05 * 640 = 672 pixels.
		this.print_handler.scaleToWidth( (int) (1.05 * jPanel_CAE.getWidth() ));

		this.print_handler.margem_y = 50;
		
		this.print_handler.header = _lib.get_titulo( caption );
		this.print_handler.footer_medida = fmeFrame.title;
		this.print_handler.footer_pag = _lib.get_pagina( caption );
		this.print_handler.footer_promotor = CBData.Promotor.getByName("nome" ).v;
		
		this.print_handler.print_page();
	
	}
	
	/**
	 * The Printable callback. It delegates the page, format and index to the handler set up by
	 * print_page.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex){
	
		return this.print_handler.print( g , pf , pageIndex );
		
	}
	
	
	/**
	 * Clears only the data groups, not the Swing fields directly.
	 */
	public void clear_page(){
		
		CBData.DadosProjecto.Clear();		
		CBData.Responsavel.Clear();
		CBData.ProjCae.Clear();
		
			
	}
	

	
	/**
	 * Collects the results of the three data groups, in project, responsible and CAE order, under
	 * one group named by this page's caption.
	 */
	public CHValid_Grp validar_pg(){
		
		CHValid_Grp grp = new CHValid_Grp( fmeFrame.Paginas.getCaption( tag ));
		
		
		grp.add_grp( CBData.DadosProjecto.validar( null ) );
		grp.add_grp( CBData.Responsavel.validar( null ) );
		grp.add_grp( CBData.ProjCae.validar( null ) );
		return grp;
	}
	
	
}
