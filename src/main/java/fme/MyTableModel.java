/*
 * A fixed 4-row by 6-column read-only model whose cells show "row,col" and whose headers read "col
 * n".
 */
package fme;

import javax.swing.table.AbstractTableModel;

class MyTableModel extends AbstractTableModel {
	public int getColumnCount() { return 6; }
	public int getRowCount() { return 4;}
	public String getColumnName(int col) {return "col "+ col;}
	public Object getValueAt(int row, int col) { return row + "," + col;}
	public boolean isCellEditable(int row, int col) { return false; }
}
