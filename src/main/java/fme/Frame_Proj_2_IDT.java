/*
 * Builds a Swing form page with two scored lists, the objectives and the expected results of an
 * I&DT project. Each row pairs a text label with a combo box, and free-text rows let the user name
 * extra entries. The constructor runs initialize, which fetches the content pane through lazy
 * getters, so that one call builds both section panels and every widget once. set_params stores
 * the tag that later keys the page caption for printing and validation. print_page prepares a
 * CHPrint handler that print then delegates to, and clear_page and validar_pg act on the CBData
 * groups ObjectivosIDT and ResultadosIDT, not on the widgets.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Every widget sits at absolute pixel coordinates because the content pane and both section panels
 * use a null layout. Moving a row means editing the bounds of its label and also of its combo box
 * or text field, or they drift out of line.
 */
public class Frame_Proj_2_IDT extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	/**
	 * Created anew by each print_page call and read by print; it is null until print_page has run
	 * at least once.
	 */
	CHPrint print_handler;
	
	/**
	 * Root panel, built once by getJContentPane; it holds the title label, the logo label and the
	 * two section panels.
	 */
	private JPanel jContentPane = null;
	private JLabel jLabel_P07 = null;
	private JLabel jLabel_QREN = null;
	
	// painel de objectivos
	private JPanel jPanel_Objectivos = null;
	/**
	 * Labels for the objectives section: a heading, a scoring hint, seven fixed rows, an "Outros"
	 * caption, and the bare numbers 8 to 10 for the free-text rows.
	 */
	private JLabel jLabel_Objectivos = null;
	private JLabel jLabel_Pont_Obj = null;
	private JLabel jLabel_Obj_1 = null;
	private JLabel jLabel_Obj_2 = null;
	private JLabel jLabel_Obj_3 = null;
	private JLabel jLabel_Obj_4 = null;
	private JLabel jLabel_Obj_5 = null;
	private JLabel jLabel_Obj_6 = null;
	private JLabel jLabel_Obj_7 = null;
	private JLabel jLabel_Obj_Outros = null;
	private JLabel jLabel_Obj_8 = null;
	private JLabel jLabel_Obj_9 = null;
	private JLabel jLabel_Obj_10 = null;
	/**
	 * One combo box per objective row, ten in all; rows 8 to 10 pair theirs with a text field
	 * where the user writes the objective.
	 */
	private SteppedComboBox jComboBox_Obj_1 = null;
	private SteppedComboBox jComboBox_Obj_2 = null;
	private SteppedComboBox jComboBox_Obj_3 = null;
	private SteppedComboBox jComboBox_Obj_4 = null;
	private SteppedComboBox jComboBox_Obj_5 = null;
	private SteppedComboBox jComboBox_Obj_6 = null;
	private SteppedComboBox jComboBox_Obj_7 = null;
	private SteppedComboBox jComboBox_Obj_8 = null;
	private SteppedComboBox jComboBox_Obj_9 = null;
	private SteppedComboBox jComboBox_Obj_10 = null;
	/**
	 * Free-text fields for objective rows 8 to 10, placed between each row's number label and its
	 * combo box.
	 */
	private JTextField jTextField_Obj_8 = null;
	private JTextField jTextField_Obj_9 = null;
	private JTextField jTextField_Obj_10 = null;
	
	// painel de resultados
	private JPanel jPanel_Resultados = null;
	/**
	 * Labels for the results section: a heading, a scoring hint, eight fixed rows, an "Outros"
	 * caption, and the bare numbers 9 to 11 for the free-text rows.
	 */
	private JLabel jLabel_Resultados = null;
	private JLabel jLabel_Pont_Res = null;
	private JLabel jLabel_Res_1 = null;
	private JLabel jLabel_Res_2 = null;
	private JLabel jLabel_Res_3 = null;
	private JLabel jLabel_Res_4 = null;
	private JLabel jLabel_Res_5 = null;
	private JLabel jLabel_Res_6 = null;
	private JLabel jLabel_Res_7 = null;
	private JLabel jLabel_Res_8 = null;
	private JLabel jLabel_Res_Outros = null;
	private JLabel jLabel_Res_9 = null;
	private JLabel jLabel_Res_10 = null;
	private JLabel jLabel_Res_11 = null;
	/**
	 * One combo box per result row, eleven in all; rows 9 to 11 pair theirs with a text field.
	 */
	private SteppedComboBox jComboBox_Res_1 = null;
	private SteppedComboBox jComboBox_Res_2 = null;
	private SteppedComboBox jComboBox_Res_3 = null;
	private SteppedComboBox jComboBox_Res_4 = null;
	private SteppedComboBox jComboBox_Res_5 = null;
	private SteppedComboBox jComboBox_Res_6 = null;
	private SteppedComboBox jComboBox_Res_7 = null;
	private SteppedComboBox jComboBox_Res_8 = null;
	private SteppedComboBox jComboBox_Res_9 = null;
	private SteppedComboBox jComboBox_Res_10 = null;
	private SteppedComboBox jComboBox_Res_11 = null;
	/**
	 * Free-text fields for result rows 9 to 11, laid out like the objective text fields.
	 */
	private JTextField jTextField_Res_9 = null;
	private JTextField jTextField_Res_10 = null;
	private JTextField jTextField_Res_11 = null;


	/**
	 * Page key passed to set_params; print_page and validar_pg both hand it to
	 * fmeFrame.Paginas.getCaption to get this page's caption.
	 */
	String tag = "";

	/**
	 * Calls initialize at once, so the full widget tree exists as soon as the frame is constructed
	 * and the getters return ready widgets.
	 */
	public Frame_Proj_2_IDT()
	{
		super();
		initialize();
	}

	/**
	 * Overrides Component.getSize to report 630 by 740 pixels on every call, so callers of
	 * getSize() see this fixed size rather than the 690 by 1950 passed to setSize in initialize.
	 */
	public Dimension getSize(){return new Dimension(630, 740);}

	/**
	 * Only the tag is kept from the call; it is what later caption lookups depend on.
	 */
	public void set_params(String _tag, HashMap params)
	{
		tag = _tag;
	}

	/**
	 * Sets the preferred size, then revalidates so the enclosing container lays the frame out
	 * again with that size, then repaints so the new layout is shown.
	 */
	public void ajustar_tamanho(Dimension size)
	{
		this.setPreferredSize(size);
		this.revalidate();
		this.repaint();
	}
	
	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setSize(690, 1950);
		// Installing the content pane here triggers the lazy getters, which build both section
		// panels and all their widgets.
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// A null layout keeps the absolute bounds set on each child instead of letting a layout
		// manager reposition them.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		// An unbounded maximum size lets any container that honours maximum sizes stretch the
		// frame without limit.
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}
	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// The null check makes this a one-time builder; later calls return the same panel. Swing
		// lets a component have only one parent, so adding the returned panel to a second
		// container moves it rather than copying it.
		if(jContentPane == null) {
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			// The logo starts at x 578, just right of the title label, which spans x 15 to 570;
			// both sit above the objectives panel, which starts at y 50.
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jLabel_P07 = new JLabel();
			jLabel_P07.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_P07.setText("   DADOS DO PROJECTO");
			jLabel_P07.setFont(fmeFrame.letra_titulo);
			jLabel_P07.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_P07, null);
			jContentPane.add(jLabel_QREN, null);
			// Calling the section getters here builds each panel with all of its rows on first
			// use.
			jContentPane.add(getJPanel_Objectivos(), null);
			jContentPane.add(getJPanel_Resultados(), null);
		}
		return jContentPane;
	}
	/**
	 * This method initializes jPanel_Objectivos
	 * 	
	 * @return javax.swing.JPanel	
	 */

	public JPanel getJPanel_Objectivos() {
		// Lazy builder for the objectives section. Rows sit 25 pixels apart starting at y 36: row
		// 1 at 36, row 2 at 61, and row 6 at 161.
		if(jPanel_Objectivos == null) {
			jLabel_Obj_1 = new JLabel();
			jLabel_Obj_1.setBounds(new Rectangle(29, 36, 459, 18));
			jLabel_Obj_1.setText("1. Concepção de novo ou melhorado produto . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .");
			jLabel_Obj_1.setFont(fmeFrame.letra);
			jLabel_Obj_2 = new JLabel();
			jLabel_Obj_2.setText("2. Concepção de novo ou melhorado processo  . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .");
			jLabel_Obj_2.setBounds(new Rectangle(29, 61, 459, 18));
			jLabel_Obj_2.setFont(fmeFrame.letra);
			jLabel_Obj_3 = new JLabel();
			jLabel_Obj_3.setText("3. Desenvolvimento de um novo serviço . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .");
			jLabel_Obj_3.setBounds(new Rectangle(29, 86, 459, 18));
			jLabel_Obj_3.setFont(fmeFrame.letra);
			jLabel_Obj_4 = new JLabel();
			jLabel_Obj_4.setText("4. Estudo preliminar e validação de tecnologia . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .");
			jLabel_Obj_4.setBounds(new Rectangle(29, 111, 459, 18));
			jLabel_Obj_4.setFont(fmeFrame.letra);
			jLabel_Obj_5 = new JLabel();
			jLabel_Obj_5.setText("5. Elaboração de protótipo . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .");
			jLabel_Obj_5.setBounds(new Rectangle(29, 136, 459, 18));
			jLabel_Obj_5.setFont(fmeFrame.letra);
			jLabel_Obj_6 = new JLabel();
			jLabel_Obj_6.setText("6. Teste e ensaio de produtos, processos ou serviços  . . . . . . . . . . . . . . . . . . . . . . . . . . . .");
			jLabel_Obj_6.setBounds(new Rectangle(29, 161, 459, 18));
			jLabel_Obj_6.setFont(fmeFrame.letra);
			jLabel_Obj_7 = new JLabel();
			// HTML text lets the label wrap onto a second line. That is why its height is 30
			// instead of 18, and why its combo box sits at y 198, level with the second line
			// rather than the first.
			jLabel_Obj_7.setText("<html>7. Melhoria das capacidades internas de concepção e desenvolvimento de produtos, serviços<br>&nbsp;&nbsp;&nbsp;&nbsp;ou processos&nbsp; . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .</html>");
			jLabel_Obj_7.setBounds(new Rectangle(29, 186, 459, 30));
			jLabel_Obj_7.setFont(fmeFrame.letra);
			jLabel_Obj_Outros = new JLabel();
			jLabel_Obj_Outros.setText("Outros objectivos relevantes. Quais?");
			// The "Outros" caption starts at x 49, level with the text fields below it. It sits at
			// y 224, just under row 7, which ends at y 216 (186 + 30).
			jLabel_Obj_Outros.setBounds(new Rectangle(49, 224, 439, 18));
			jLabel_Obj_Outros.setFont(fmeFrame.letra);
			// Rows 8 to 10 show only their number; the 20-pixel-wide label ends at x 49, where the
			// text field holding the user's wording begins.
			jLabel_Obj_8 = new JLabel();
			jLabel_Obj_8.setText("8.");
			jLabel_Obj_8.setBounds(new Rectangle(29, 243, 20, 18));
			jLabel_Obj_8.setFont(fmeFrame.letra);
			jLabel_Obj_9 = new JLabel();
			jLabel_Obj_9.setText("9.");
			jLabel_Obj_9.setBounds(new Rectangle(29, 268, 20, 18));
			jLabel_Obj_9.setFont(fmeFrame.letra);
			jLabel_Obj_10 = new JLabel();
			jLabel_Obj_10.setText("10.");
			jLabel_Obj_10.setBounds(new Rectangle(29, 293, 20, 18));
			jLabel_Obj_10.setFont(fmeFrame.letra);
			jLabel_Objectivos = new JLabel();
			jLabel_Objectivos.setText("Principais objectivos associados à realização da I&DT");
			jLabel_Objectivos.setBounds(new Rectangle(12, 10, 343, 18));
			jLabel_Objectivos.setFont(fmeFrame.letra_bold);
			jLabel_Pont_Obj = new JLabel();
			jLabel_Pont_Obj.setText("(Pontue no máximo 3 obj.)");
			jLabel_Pont_Obj.setBounds(new Rectangle(491, 15, 133, 18));
			jLabel_Pont_Obj.setFont(fmeFrame.letra);
			jPanel_Objectivos = new JPanel();
			jPanel_Objectivos.setLayout(null);
			// Placed at y 50 with height 330, the panel ends at y 380, leaving a 10-pixel gap
			// before the results panel at y 390.
			jPanel_Objectivos.setBounds(new Rectangle(15, 50, 640, 330));
			jPanel_Objectivos.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Objectivos.add(jLabel_Objectivos);
			jPanel_Objectivos.add(jLabel_Pont_Obj);
			jPanel_Objectivos.add(jLabel_Obj_1, null);
			jPanel_Objectivos.add(jLabel_Obj_2, null);
			jPanel_Objectivos.add(jLabel_Obj_3, null);
			jPanel_Objectivos.add(jLabel_Obj_4, null);
			jPanel_Objectivos.add(jLabel_Obj_5, null);
			jPanel_Objectivos.add(jLabel_Obj_6, null);
			jPanel_Objectivos.add(jLabel_Obj_7, null);
			jPanel_Objectivos.add(jLabel_Obj_Outros, null);
			jPanel_Objectivos.add(jLabel_Obj_8, null);
			jPanel_Objectivos.add(jLabel_Obj_9, null);
			jPanel_Objectivos.add(jLabel_Obj_10, null);
			// Each combo and text-field getter creates its widget on first call, so these adds are
			// what actually build those widgets.
			jPanel_Objectivos.add(getJComboBox_Obj_1(), null);
			jPanel_Objectivos.add(getJComboBox_Obj_2(), null);
			jPanel_Objectivos.add(getJComboBox_Obj_3(), null);
			jPanel_Objectivos.add(getJComboBox_Obj_4(), null);
			jPanel_Objectivos.add(getJComboBox_Obj_5(), null);
			jPanel_Objectivos.add(getJComboBox_Obj_6(), null);
			jPanel_Objectivos.add(getJComboBox_Obj_7(), null);
			jPanel_Objectivos.add(getJComboBox_Obj_8(), null);
			jPanel_Objectivos.add(getJComboBox_Obj_9(), null);
			jPanel_Objectivos.add(getJComboBox_Obj_10(), null);
			jPanel_Objectivos.add(getJTextField_Obj_8(), null);
			jPanel_Objectivos.add(getJTextField_Obj_9(), null);
			jPanel_Objectivos.add(getJTextField_Obj_10(), null);
		}
		return jPanel_Objectivos;
	}

	/**
	 * Lazy getter that builds the box once and returns the same instance on every later call. It
	 * sits at x 491, the column just right of the labels, which start at x 29 and are 459 wide
	 * (ending at 488). The return type is JComboBox while the field is a SteppedComboBox.
	 */
	public JComboBox getJComboBox_Obj_1() {
		if(jComboBox_Obj_1 == null) {
			jComboBox_Obj_1 = new SteppedComboBox();
			jComboBox_Obj_1.setBounds(new Rectangle(491, 36, 134, 18));
			jComboBox_Obj_1.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Obj_1.setFont(fmeFrame.letra);
			jComboBox_Obj_1.setBackground(Color.WHITE);
		}
		return jComboBox_Obj_1;
	}

	public JComboBox getJComboBox_Obj_2() {
		if(jComboBox_Obj_2 == null) {
			jComboBox_Obj_2 = new SteppedComboBox();
			jComboBox_Obj_2.setBounds(new Rectangle(491, 61, 134, 18));
			jComboBox_Obj_2.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Obj_2.setFont(fmeFrame.letra);
			jComboBox_Obj_2.setBackground(Color.WHITE);
		}
		return jComboBox_Obj_2;
	}

	public JComboBox getJComboBox_Obj_3() {
		if(jComboBox_Obj_3 == null) {
			jComboBox_Obj_3 = new SteppedComboBox();
			jComboBox_Obj_3.setBounds(new Rectangle(491, 86, 134, 18));
			jComboBox_Obj_3.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Obj_3.setFont(fmeFrame.letra);
			jComboBox_Obj_3.setBackground(Color.WHITE);
		}
		return jComboBox_Obj_3;
	}

	public JComboBox getJComboBox_Obj_4() {
		if(jComboBox_Obj_4 == null) {
			jComboBox_Obj_4 = new SteppedComboBox();
			jComboBox_Obj_4.setBounds(new Rectangle(491, 111, 134, 18));
			jComboBox_Obj_4.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Obj_4.setFont(fmeFrame.letra);
			jComboBox_Obj_4.setBackground(Color.WHITE);
		}
		return jComboBox_Obj_4;
	}

	public JComboBox getJComboBox_Obj_5() {
		if(jComboBox_Obj_5 == null) {
			jComboBox_Obj_5 = new SteppedComboBox();
			jComboBox_Obj_5.setBounds(new Rectangle(491, 136, 134, 18));
			jComboBox_Obj_5.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Obj_5.setFont(fmeFrame.letra);
			jComboBox_Obj_5.setBackground(Color.WHITE);
		}
		return jComboBox_Obj_5;
	}

	public JComboBox getJComboBox_Obj_6() {
		if(jComboBox_Obj_6 == null) {
			jComboBox_Obj_6 = new SteppedComboBox();
			jComboBox_Obj_6.setBounds(new Rectangle(491, 161, 134, 18));
			jComboBox_Obj_6.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Obj_6.setFont(fmeFrame.letra);
			jComboBox_Obj_6.setBackground(Color.WHITE);
		}
		return jComboBox_Obj_6;
	}

	/**
	 * Placed at y 198, not 186, to line up with the second line of the two-line label for
	 * objective 7.
	 */
	public JComboBox getJComboBox_Obj_7() {
		if(jComboBox_Obj_7 == null) {
			jComboBox_Obj_7 = new SteppedComboBox();
			jComboBox_Obj_7.setBounds(new Rectangle(491, 198, 134, 18));
			jComboBox_Obj_7.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Obj_7.setFont(fmeFrame.letra);
			jComboBox_Obj_7.setBackground(Color.WHITE);
		}
		return jComboBox_Obj_7;
	}

	/**
	 * Combo box for free-text objective row 8, at y 243 to match its number label and text field.
	 */
	public JComboBox getJComboBox_Obj_8() {
		if(jComboBox_Obj_8 == null) {
			jComboBox_Obj_8 = new SteppedComboBox();
			jComboBox_Obj_8.setBounds(new Rectangle(491, 243, 134, 18));
			jComboBox_Obj_8.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Obj_8.setFont(fmeFrame.letra);
			jComboBox_Obj_8.setBackground(Color.WHITE);
		}
		return jComboBox_Obj_8;
	}

	public JComboBox getJComboBox_Obj_9() {
		if(jComboBox_Obj_9 == null) {
			jComboBox_Obj_9 = new SteppedComboBox();
			jComboBox_Obj_9.setBounds(new Rectangle(491, 268, 134, 18));
			jComboBox_Obj_9.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Obj_9.setFont(fmeFrame.letra);
			jComboBox_Obj_9.setBackground(Color.WHITE);
		}
		return jComboBox_Obj_9;
	}

	public JComboBox getJComboBox_Obj_10() {
		if(jComboBox_Obj_10 == null) {
			jComboBox_Obj_10 = new SteppedComboBox();
			jComboBox_Obj_10.setBounds(new Rectangle(491, 293, 134, 18));
			jComboBox_Obj_10.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Obj_10.setFont(fmeFrame.letra);
			jComboBox_Obj_10.setBackground(Color.WHITE);
		}
		return jComboBox_Obj_10;
	}

	/**
	 * Text field for the user's own objective 8. It spans x 49 to 487 (49 + 438), ending just
	 * before the combo box column at x 491.
	 */
	public JTextField getJTextField_Obj_8() {
		if (jTextField_Obj_8 == null) {
			jTextField_Obj_8 = new JTextField();
			jTextField_Obj_8.setBounds(new Rectangle(49, 243, 438, 18));
			jTextField_Obj_8.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Obj_8.setFont(fmeFrame.letra);
		}
		return jTextField_Obj_8;
	}

	public JTextField getJTextField_Obj_9() {
		if (jTextField_Obj_9 == null) {
			jTextField_Obj_9 = new JTextField();
			jTextField_Obj_9.setBounds(new Rectangle(49, 268, 438, 18));
			jTextField_Obj_9.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Obj_9.setFont(fmeFrame.letra);
		}
		return jTextField_Obj_9;
	}

	public JTextField getJTextField_Obj_10() {
		if (jTextField_Obj_10 == null) {
			jTextField_Obj_10 = new JTextField();
			jTextField_Obj_10.setBounds(new Rectangle(49, 293, 438, 18));
			jTextField_Obj_10.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Obj_10.setFont(fmeFrame.letra);
		}
		return jTextField_Obj_10;
	}

	// painel de Resultados
	
	public JPanel getJPanel_Resultados() {
		// Lazy builder for the results section, following the objectives layout. Fixed rows 1 to 8
		// step 25 pixels from y 36 to 211, the "Outros" caption sits at 236, and free-text rows 9
		// to 11 sit at 255, 280 and 305.
		if(jPanel_Resultados == null) {
			jLabel_Res_1 = new JLabel();
			jLabel_Res_1.setBounds(new Rectangle(29, 36, 459, 18));
			jLabel_Res_1.setText("1. Melhoria da qualidade de bens e serviços  . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .");
			jLabel_Res_1.setFont(fmeFrame.letra);
			jLabel_Res_2 = new JLabel();
			jLabel_Res_2.setText("2. Entrada em novos mercados ou aumento da quota de mercado . . . . . . . . . . . . . . . . . . . .");
			jLabel_Res_2.setBounds(new Rectangle(29, 61, 459, 18));
			jLabel_Res_2.setFont(fmeFrame.letra);
			jLabel_Res_3 = new JLabel();
			jLabel_Res_3.setText("3. Alargamento da gama de bens e serviços . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .");
			jLabel_Res_3.setBounds(new Rectangle(29, 86, 459, 18));
			jLabel_Res_3.setFont(fmeFrame.letra);
			jLabel_Res_4 = new JLabel();
			jLabel_Res_4.setText("4. Maior flexibilidade de produção ou de fornecimento de serviços  . . . . . . . . . . . . . . . . . . . .");
			jLabel_Res_4.setBounds(new Rectangle(29, 111, 459, 18));
			jLabel_Res_4.setFont(fmeFrame.letra);
			jLabel_Res_5 = new JLabel();
			jLabel_Res_5.setText("5. Redução dos custos de trabalho por unidade produzida de bens ou serviços . . . . . . . . . . . .");
			jLabel_Res_5.setBounds(new Rectangle(29, 136, 459, 18));
			jLabel_Res_5.setFont(fmeFrame.letra);
			jLabel_Res_6 = new JLabel();
			jLabel_Res_6.setText("6. Redução do consumo de energia e de materiais por unidade produzida de bens ou serviços .");
			jLabel_Res_6.setBounds(new Rectangle(29, 161, 459, 18));
			jLabel_Res_6.setFont(fmeFrame.letra);
			jLabel_Res_7 = new JLabel();
			jLabel_Res_7.setText("7. Redução do impacte ambiental e/ou melhoria da saúde, higiene e segurança no trabalho . . .");
			jLabel_Res_7.setBounds(new Rectangle(29, 186, 459, 18));
			jLabel_Res_7.setFont(fmeFrame.letra);
			jLabel_Res_8 = new JLabel();
			jLabel_Res_8.setText("8. Resposta a exigências legais . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .");
			jLabel_Res_8.setBounds(new Rectangle(29, 211, 459, 18));
			jLabel_Res_8.setFont(fmeFrame.letra);
			jLabel_Res_Outros = new JLabel();
			jLabel_Res_Outros.setText("Outros resultados relevantes. Quais?");
			jLabel_Res_Outros.setBounds(new Rectangle(49, 236, 439, 18));
			jLabel_Res_Outros.setFont(fmeFrame.letra);
			jLabel_Res_9 = new JLabel();
			jLabel_Res_9.setText("9.");
			jLabel_Res_9.setBounds(new Rectangle(29, 255, 20, 18));
			jLabel_Res_9.setFont(fmeFrame.letra);
			jLabel_Res_10 = new JLabel();
			jLabel_Res_10.setText("10.");
			jLabel_Res_10.setBounds(new Rectangle(29, 280, 20, 18));
			jLabel_Res_10.setFont(fmeFrame.letra);
			jLabel_Res_11 = new JLabel();
			jLabel_Res_11.setText("11.");
			jLabel_Res_11.setBounds(new Rectangle(29, 305, 20, 18));
			jLabel_Res_11.setFont(fmeFrame.letra);
			jLabel_Resultados = new JLabel();
			jLabel_Resultados.setText("Principais resultados previsíveis da realização da I&DT");
			jLabel_Resultados.setBounds(new Rectangle(12, 10, 343, 18));
			jLabel_Resultados.setFont(fmeFrame.letra_bold);
			jLabel_Pont_Res = new JLabel();
			jLabel_Pont_Res.setText("(Pontue no máximo 3 res.)");
			jLabel_Pont_Res.setBounds(new Rectangle(491, 15, 133, 18));
			jLabel_Pont_Res.setFont(fmeFrame.letra);
			jPanel_Resultados = new JPanel();
			jPanel_Resultados.setLayout(null);
			// Starting at y 390 with height 340, this panel ends at y 730, inside the 740-pixel
			// height that getSize reports.
			jPanel_Resultados.setBounds(new Rectangle(15, 390, 640, 340));
			jPanel_Resultados.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Resultados.add(jLabel_Resultados);
			jPanel_Resultados.add(jLabel_Pont_Res);
			jPanel_Resultados.add(jLabel_Res_1, null);
			jPanel_Resultados.add(jLabel_Res_2, null);
			jPanel_Resultados.add(jLabel_Res_3, null);
			jPanel_Resultados.add(jLabel_Res_4, null);
			jPanel_Resultados.add(jLabel_Res_5, null);
			jPanel_Resultados.add(jLabel_Res_6, null);
			jPanel_Resultados.add(jLabel_Res_7, null);
			jPanel_Resultados.add(jLabel_Res_8, null);
			jPanel_Resultados.add(jLabel_Res_Outros, null);
			jPanel_Resultados.add(jLabel_Res_9, null);
			jPanel_Resultados.add(jLabel_Res_10, null);
			jPanel_Resultados.add(jLabel_Res_11, null);
			// As in the objectives panel, these getter calls create the combo boxes and text
			// fields on first use.
			jPanel_Resultados.add(getJComboBox_Res_1(), null);
			jPanel_Resultados.add(getJComboBox_Res_2(), null);
			jPanel_Resultados.add(getJComboBox_Res_3(), null);
			jPanel_Resultados.add(getJComboBox_Res_4(), null);
			jPanel_Resultados.add(getJComboBox_Res_5(), null);
			jPanel_Resultados.add(getJComboBox_Res_6(), null);
			jPanel_Resultados.add(getJComboBox_Res_7(), null);
			jPanel_Resultados.add(getJComboBox_Res_8(), null);
			jPanel_Resultados.add(getJComboBox_Res_9(), null);
			jPanel_Resultados.add(getJComboBox_Res_10(), null);
			jPanel_Resultados.add(getJComboBox_Res_11(), null);
			jPanel_Resultados.add(getJTextField_Res_9(), null);
			jPanel_Resultados.add(getJTextField_Res_10(), null);
			jPanel_Resultados.add(getJTextField_Res_11(), null);
		}
		return jPanel_Resultados;
	}

	public JComboBox getJComboBox_Res_1() {
		if(jComboBox_Res_1 == null) {
			jComboBox_Res_1 = new SteppedComboBox();
			jComboBox_Res_1.setBounds(new Rectangle(491, 36, 134, 18));
			jComboBox_Res_1.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Res_1.setFont(fmeFrame.letra);
			jComboBox_Res_1.setBackground(Color.WHITE);
		}
		return jComboBox_Res_1;
	}

	public JComboBox getJComboBox_Res_2() {
		if(jComboBox_Res_2 == null) {
			jComboBox_Res_2 = new SteppedComboBox();
			jComboBox_Res_2.setBounds(new Rectangle(491, 61, 134, 18));
			jComboBox_Res_2.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Res_2.setFont(fmeFrame.letra);
			jComboBox_Res_2.setBackground(Color.WHITE);
		}
		return jComboBox_Res_2;
	}

	public JComboBox getJComboBox_Res_3() {
		if(jComboBox_Res_3 == null) {
			jComboBox_Res_3 = new SteppedComboBox();
			jComboBox_Res_3.setBounds(new Rectangle(491, 86, 134, 18));
			jComboBox_Res_3.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Res_3.setFont(fmeFrame.letra);
			jComboBox_Res_3.setBackground(Color.WHITE);
		}
		return jComboBox_Res_3;
	}

	public JComboBox getJComboBox_Res_4() {
		if(jComboBox_Res_4 == null) {
			jComboBox_Res_4 = new SteppedComboBox();
			jComboBox_Res_4.setBounds(new Rectangle(491, 111, 134, 18));
			jComboBox_Res_4.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Res_4.setFont(fmeFrame.letra);
			jComboBox_Res_4.setBackground(Color.WHITE);
		}
		return jComboBox_Res_4;
	}

	public JComboBox getJComboBox_Res_5() {
		if(jComboBox_Res_5 == null) {
			jComboBox_Res_5 = new SteppedComboBox();
			jComboBox_Res_5.setBounds(new Rectangle(491, 136, 134, 18));
			jComboBox_Res_5.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Res_5.setFont(fmeFrame.letra);
			jComboBox_Res_5.setBackground(Color.WHITE);
		}
		return jComboBox_Res_5;
	}

	public JComboBox getJComboBox_Res_6() {
		if(jComboBox_Res_6 == null) {
			jComboBox_Res_6 = new SteppedComboBox();
			jComboBox_Res_6.setBounds(new Rectangle(491, 161, 134, 18));
			jComboBox_Res_6.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Res_6.setFont(fmeFrame.letra);
			jComboBox_Res_6.setBackground(Color.WHITE);
		}
		return jComboBox_Res_6;
	}

	public JComboBox getJComboBox_Res_7() {
		if(jComboBox_Res_7 == null) {
			jComboBox_Res_7 = new SteppedComboBox();
			// Unlike objective 7, result 7 has a one-line label, so its combo box stays on the
			// 25-pixel grid at y 186.
			jComboBox_Res_7.setBounds(new Rectangle(491, 186, 134, 18));
			jComboBox_Res_7.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Res_7.setFont(fmeFrame.letra);
			jComboBox_Res_7.setBackground(Color.WHITE);
		}
		return jComboBox_Res_7;
	}

	public JComboBox getJComboBox_Res_8() {
		if(jComboBox_Res_8 == null) {
			jComboBox_Res_8 = new SteppedComboBox();
			jComboBox_Res_8.setBounds(new Rectangle(491, 211, 134, 18));
			jComboBox_Res_8.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Res_8.setFont(fmeFrame.letra);
			jComboBox_Res_8.setBackground(Color.WHITE);
		}
		return jComboBox_Res_8;
	}

	/**
	 * Combo box for free-text result row 9, at y 255 like its number label and text field. The
	 * "Outros" caption at y 236 shifts these last three rows off the grid used by rows 1 to 8.
	 */
	public JComboBox getJComboBox_Res_9() {
		if(jComboBox_Res_9 == null) {
			jComboBox_Res_9 = new SteppedComboBox();
			jComboBox_Res_9.setBounds(new Rectangle(491, 255, 134, 18));
			jComboBox_Res_9.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Res_9.setFont(fmeFrame.letra);
			jComboBox_Res_9.setBackground(Color.WHITE);
		}
		return jComboBox_Res_9;
	}

	public JComboBox getJComboBox_Res_10() {
		if(jComboBox_Res_10 == null) {
			jComboBox_Res_10 = new SteppedComboBox();
			jComboBox_Res_10.setBounds(new Rectangle(491, 280, 134, 18));
			jComboBox_Res_10.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Res_10.setFont(fmeFrame.letra);
			jComboBox_Res_10.setBackground(Color.WHITE);
		}
		return jComboBox_Res_10;
	}

	public JComboBox getJComboBox_Res_11() {
		if(jComboBox_Res_11 == null) {
			jComboBox_Res_11 = new SteppedComboBox();
			jComboBox_Res_11.setBounds(new Rectangle(491, 305, 134, 18));
			jComboBox_Res_11.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Res_11.setFont(fmeFrame.letra);
			jComboBox_Res_11.setBackground(Color.WHITE);
		}
		return jComboBox_Res_11;
	}

	/**
	 * Text field for the user's own result 9, with the same x 49 to 487 span as the objective text
	 * fields.
	 */
	public JTextField getJTextField_Res_9() {
		if (jTextField_Res_9 == null) {
			jTextField_Res_9 = new JTextField();
			jTextField_Res_9.setBounds(new Rectangle(49, 255, 438, 18));
			jTextField_Res_9.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Res_9.setFont(fmeFrame.letra);
		}
		return jTextField_Res_9;
	}

	public JTextField getJTextField_Res_10() {
		if (jTextField_Res_10 == null) {
			jTextField_Res_10 = new JTextField();
			jTextField_Res_10.setBounds(new Rectangle(49, 280, 438, 18));
			jTextField_Res_10.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Res_10.setFont(fmeFrame.letra);
		}
		return jTextField_Res_10;
	}

	public JTextField getJTextField_Res_11() {
		if (jTextField_Res_11 == null) {
			jTextField_Res_11 = new JTextField();
			jTextField_Res_11.setBounds(new Rectangle(49, 305, 438, 18));
			jTextField_Res_11.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Res_11.setFont(fmeFrame.letra);
		}
		return jTextField_Res_11;
	}

	/**
	 * Builds a fresh print handler for this page on every call. The steps run in order: start the
	 * handler, set its scale, fill in the header and footer fields, then call the handler's
	 * print_page.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);

		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales to 5 percent wider than the objectives panel. With the panel 640 wide, that is
		// (int) (1.05 × 640) = 672 pixels. The constructor has already built the panel, so its
		// width is available here.
		print_handler.scaleToWidth( (int) (1.05*jPanel_Objectivos.getWidth()));
		print_handler.margem_y = 50;
		// The caption looked up from tag feeds both the header title and the footer page text
		// through _lib.
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer shows the v field of whatever CBData.Promotor.getByName returns for "nome".
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
		
	}

	/**
	 * Delegates to the handler prepared by print_page, so print_page must run first. Before that
	 * call print_handler is null, and this line throws a NullPointerException.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g,pf,pageIndex);
	}

   /**
    * Clears the CBData objectives group, then the results group; the widgets on this page are not
    * touched here.
    */
   public void clear_page() {
	   	CBData.ObjectivosIDT.Clear();
	   	CBData.ResultadosIDT.Clear();
   }

   /**
    * Collects validation for both sections under one group named by this page's caption, adding
    * the objectives group before the results group.
    */
   public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

		grp.add_grp(CBData.ObjectivosIDT.validar(null));
		grp.add_grp(CBData.ResultadosIDT.validar(null));

		return grp;
   }
}
