/*
 * Adapts a CBTabela's rows to a Swing JTable model. The cdx array maps each visible column to an
 * index in d.cols, so column names, editability and cell values are all read through that mapping.
 * d.dados stores raw strings: when a column has a CFType validator, getValueAt turns the stored
 * value into display text, and setValueAt parses user input back into the stored form, dropping
 * input the validator refuses. An accepted edit marks the global data dirty, calls d.on_update and
 * repaints the row. The set_col helpers size columns as a share of width and install renderers and
 * editors, so j, width and cdx must be assigned before they are called.
 */
package fme;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

//  Modelo da JTable de uma tabela de dados (CBTabela)
//
//***************************************************************************************
class CHTabela extends AbstractTableModel {

    /**
     * Table whose column model set_col configures; it must be assigned before any set_col_* call.
     */
    JTable j;
    /**
     * Total width in pixels that set_col multiplies by each column's share, e.g. share 0.25 with
     * width 600 gives 150.
     */
    int width;
    /**
     * Backing data: each element of d.dados is a String[] indexed by d.cols position, not by
     * visible column.
     */
    CBTabela d;
    /**
     * Its length is the visible column count, and columns of d.cols with no entry here are never
     * shown.
     */
    int cdx[];          // coluna visível -> coluna de d.cols

    public int getRowCount() {
        return d.dados.size();
    }

    public int getColumnCount() {
        return cdx.length;
    }

    public String getColumnName(int _j) {
        return d.cols[cdx[_j]].col_name;
    }

    /**
     * Reads the stored string through cdx and, if the column has a validator, sends it through
     * setString and getText to get the display text. The one validator serves every cell of its
     * column, so each call overwrites its state.
     */
    public Object getValueAt(int i, int _j) {
        int jj = cdx[_j];
        CFType vld = d.cols[jj].vld;
        String v = ((String[]) d.dados.elementAt(i))[jj];
        if (vld != null) {
            vld.setString(v);
            v = vld.getText();
        }
        return v;
    }

    public boolean isCellEditable(int i, int _j) {
        return d.cols[cdx[_j]].editable;
    }

    /**
     * Empty input skips validation and stores "" directly. Non-empty input that the validator
     * rejects returns early, so the row is unchanged, nothing is marked dirty and no event fires.
     * Accepted input is stored in the validator's getString form, not as typed.
     */
    public void setValueAt(Object _v, int i, int _j) {
        int jj = cdx[_j];
        CFType vld = d.cols[jj].vld;
        String v = _v == null ? "" : _v.toString();
        if (v.length() > 0 && vld != null) {
            if (!vld.setText(v)) {
                return;
            }
            v = vld.getString();
        }
        ((String[]) d.dados.elementAt(i))[jj] = v;
        // The data is marked dirty and on_update receives the column tag, the row and the stored
        // value before listeners are told to repaint the row.
        CBData.setDirty();
        d.on_update(d.cols[jj].col_tag, i, v);
        fireTableRowsUpdated(i, i);
    }

    // Validação de uma célula editada pelo utilizador, sem a alterar
    //
    boolean valOnline(Object _v, int i, int _j) {
        // Applies the same acceptance rule as setValueAt, where empty input or a column with no
        // validator always passes, but never writes to d.dados.
        CFType vld = d.cols[cdx[_j]].vld;
        String v = _v == null ? "" : _v.toString();
        if (v.length() == 0 || vld == null) {
            return true;
        }
        return vld.setText(v);
    }

    // Colunas
    //
    TableColumn set_col(int i, double share, TableCellRenderer renderer) {
        TableColumn c = j.getColumnModel().getColumn(i);
        // The product is truncated to int, so share 0.333 with width 600 gives 199.
        c.setPreferredWidth((int) (share * width));
        if (renderer != null) {
            c.setCellRenderer(renderer);
        }
        return c;
    }

    void set_col_text(int i, double share, String align) {
        // Only "R" and "C" select a renderer; any other align string passes null and keeps the
        // column's existing renderer.
        TableColumn c = set_col(i, share, align.equals("R") ? CFLib.TCRenderer_Rigth
                                          : align.equals("C") ? CFLib.TCRenderer_Center : null);
        JTextField tf = new JTextField();
        tf.setFont(fmeFrame.letra);
        tf.setBorder(BorderFactory.createLineBorder(Color.black));
        tf.setHorizontalAlignment(align.equals("R") ? JTextField.RIGHT
                                  : align.equals("C") ? JTextField.CENTER : JTextField.LEFT);
        // Every text editor created here gets its own key listener bound to the table data d.
        tf.addKeyListener(new TableKeyListener(d));
        c.setCellEditor(new StdCellEditor(tf));
    }

    // Coluna de códigos de uma tabela de consulta, escolhidos numa combo
    // cuja lista mostra código e designação
    //
    void set_col_comboD(int i, double share, TableCellRenderer renderer, final CTabela t, final int codeCol, int popupWidth) {
        // The combo starts with an empty item, so a cell can be cleared, followed by column
        // codeCol of every row of t in table order.
        TableColumn c = set_col(i, share, renderer);
        SteppedComboBox combo = new SteppedComboBox();
        combo.setFont(fmeFrame.letra);
        combo.addItem("");
        for (int n = 0; n < t.data_table.size(); n++) {
            combo.addItem(((String[]) t.data_table.elementAt(n))[codeCol]);
        }
        combo.setPopupWidth(popupWidth);
        combo.setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                // index >= 0 limits the "code - designation" text to popup entries, so the closed
                // combo (index -1) and the empty item show only the bare value. The designation
                // comes from t.dCol of the first row whose codeCol matches, e.g. code 10 with
                // designation X shows "10 - X", or "10 - " when no row matches.
                if (index >= 0 && value != null && value.toString().length() > 0) {
                    setText(value + " - " + t.lookup(codeCol, value.toString(), t.dCol));
                }
                return this;
            }
        });
        c.setCellEditor(new DefaultCellEditor(combo));
    }
}
