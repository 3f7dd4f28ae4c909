/*
 * Backs a table with a Vector of String[] rows while hiding the first fixed_cols entries of each
 * row and of the header array. Each view index col is read at col + fixed_cols.
 */
package fme;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

// customização do AbstractTableModel para esconder colunas fixas iniciais



class NoFixedAbstractTableModel extends AbstractTableModel {

   Vector data;
   Object[] column;
   int fixed_cols;

	NoFixedAbstractTableModel( Vector data , Object[] column , int fixed_cols ){
		this.data=data;
		this.column=column;
		this.fixed_cols=fixed_cols;
	}
	
	/**
	 * With 5 headers and fixed_cols 2, the table shows 3 columns, and view column 0 reads array
	 * index 2.
	 */
	public int getColumnCount() { return column.length - fixed_cols ; }
	
	public int getRowCount() { return data.size();}

	public String getColumnName(int col) { 
		return (String) column[col+fixed_cols];
	}
	
	public Object getValueAt(int row, int col) {
		 
		// Every row must be a String[] with at least column.length entries, or the cast or the
		// array index fails.
		return ((String[]) data.elementAt( row ))[col+fixed_cols];
	}	
	
	public void setValueAt(Object obj, int row, int col) {
		 
		((String[]) data.elementAt( row ))[col+fixed_cols]=(String) obj;
	}	

	public boolean isCellEditable(int row, int col) { return true; }
}
