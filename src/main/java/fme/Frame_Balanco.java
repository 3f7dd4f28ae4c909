/*
 * Builds the balance-sheet page as a fixed-layout internal frame holding a title, a logo and a
 * bordered panel with a table that shows no scroll bars. initialize starts a lazy getter chain
 * that creates the content pane, then the panel, then the scroll pane, then the table. The page's
 * data lives in CBData.Balanco, which clear_page and validar_pg act on. The tag from set_params
 * picks the caption used for printing and validation, and print_page creates the CHPrint handler
 * that print delegates to.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.AdjustmentListener;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class Frame_Balanco extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel_P01 = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_Balanco = null;
	private JLabel jLabel_Balanco = null;
	private JScrollPane jScrollPane_Balanco = null;
	private JTable_Tip jTable_Balanco_Fixed = null;
	private JTable_Tip jTable_Balanco = null;
	String tag = "";

	CHPrint print_handler;
	

	@Override
	public Dimension getSize() {
    	return new Dimension(660, 1167);
    }
	
	
	/**
	 * This is the default constructor
	 */
	public Frame_Balanco() {
		super();
		initialize();
	}

	/**
	 * Shifts the component n pixels upward and keeps its size; a negative n moves it down.
	 */
	void up_component(Component c, int n) {
    Rectangle r = c.getBounds();
    r.y-=n;
    c.setBounds(r);
  }

	/**
	 * With the title hidden, moving the panel up 40 takes it from y 50 to 10; each further call
	 * moves it up another 40.
	 */
	public void tirar_titulo() {
			jLabel_P01.setVisible(false);
			jLabel_QREN.setVisible(false);
			up_component(jPanel_Balanco, 40);
	}
	
	public void set_params(String _tag, HashMap p) {
		// Only the tag is kept; the map is not read.
		tag = _tag;
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// The frame is 670 by 1500 and not resizable, and the null layout leaves every child at
		// its hard-coded bounds.
		this.setSize(670, 1500);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jLabel_P01 = new JLabel();
			jLabel_P01.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_P01.setText("   CARACTERIZAÇÃO DO PROMOTOR");
			jLabel_P01.setFont(fmeFrame.letra_titulo);
			jLabel_P01.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_P01, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_Balanco(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Balanco	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Balanco() {
		if (jPanel_Balanco == null) {
			jLabel_Balanco = new JLabel();
			jLabel_Balanco.setBounds(new Rectangle(12, 10, 541, 18));
			jLabel_Balanco.setText("Balanços Históricos e Previsionais");
			jLabel_Balanco.setFont(fmeFrame.letra_bold);
			jPanel_Balanco = new JPanel();
			jPanel_Balanco.setLayout(null);
			jPanel_Balanco.setBounds(new Rectangle(15, 50, 640, 1107));
			jPanel_Balanco.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_Balanco.add(jLabel_Balanco, null);
			jPanel_Balanco.add(getJScrollPane_Balanco(), null);
		}
		return jPanel_Balanco;
	}

	/**
	 * This method initializes jScrollPane_Balanco	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Balanco() {
		if (jScrollPane_Balanco == null) {
			jScrollPane_Balanco = new JScrollPane();
			// Bounds must be set before the viewport view, because creating the table reads this
			// pane's width, here 500.
			jScrollPane_Balanco.setBounds(new Rectangle(16, 36, 500, 1036));
			jScrollPane_Balanco.setViewportView(getJTable_Balanco());
			jScrollPane_Balanco.setName("Balanco_ScrollPane");
			// Neither scroll bar is ever shown, so anything beyond the 500 by 1036 viewport is
			// clipped on screen.
			jScrollPane_Balanco.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Balanco.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_Balanco.setBorder(javax.swing.BorderFactory.createEtchedBorder());

			  AdjustmentListener aListener = new MyAdjustmentListener();
			  jScrollPane_Balanco.getHorizontalScrollBar().addAdjustmentListener(aListener);

		}
		return jScrollPane_Balanco;
	}

	/**
	 * This method initializes jTable_Balanco	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_Balanco() {
		// Must run after jScrollPane_Balanco exists, because that pane's width is passed to the
		// table; getJScrollPane_Balanco ensures this order.
		if (jTable_Balanco == null) {
			jTable_Balanco = new JTable_Tip(25, jScrollPane_Balanco.getWidth()) {
			};
			jTable_Balanco.setName("Balanco_Tabela");
		    jTable_Balanco.setRowHeight(18);
			jTable_Balanco.setFont(fmeFrame.letra);
			// With auto-resize off the table can grow wider than the viewport, and print_page
			// measures that extra width as dx_expand.
			jTable_Balanco.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_Balanco.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_Balanco;
	}

	public void print_page() {
    // Impressão
		String caption = fmeFrame.Paginas.getCaption(tag);
		
		print_handler = new CHPrint(this);
    print_handler.start();
    // This is the table's width beyond the viewport; for example, a 700-wide table in the 500 pane
    // gives 200.
    print_handler.dx_expand = jTable_Balanco.getWidth() - jScrollPane_Balanco.getWidth();
    // With the 640-wide panel that gives w = 840, which is scaled to 1.45 × 840 = 1218.
    int w = (jPanel_Balanco.getWidth()) + print_handler.dx_expand;
    print_handler.scaleToWidth((int)(1.45*w));
    print_handler.margem_x = 10;
    print_handler.margem_y = 50;
    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_medida = fmeFrame.title;
    print_handler.footer_pag = _lib.get_pagina(caption);
    // The footer shows the name field from the shared promoter record.
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
    print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
   // Works only after print_page has created print_handler, since the field is null before that.
   return print_handler.print(g, pf, pageIndex);
	}
	
	public void clear_page()
	{
		// Clears the shared balance data rather than the table component.
		CBData.Balanco.Clear();
	}
	
  public CHValid_Grp validar_pg()
  {
  	// The group is captioned from the page tag set by set_params and holds the balance validation
  	// result.
  	CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.Balanco.validar(null, ""));
		return grp;
  }
}
