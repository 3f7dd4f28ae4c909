package fme;

/*
 * Table to be used when print mode is active.
 * We take a used table and copy all information via
 * reference, ajusting only the size of the table.
 */
class CHTabelaPrint extends CHTabela {

	CHTabelaPrint(CHTabela org) {
		/* Data */
		super();
		// Shares d and cdx by reference, so it prints the source table's live data.
		j = org.j;
		width = org.width;
		d = org.d;		
		cdx = org.cdx;
		print_rows = org.getRowCount();
		}
	
	public int print_rows;
	public int row_offset = 0;
	public int getRowCount() { return print_rows; }

	public Object getValueAt(int i, int _j) {
		// row_offset selects the page window; rows past the data end print blank.
		i += row_offset;
		/*
		 * This happen when shown rows != maximum rows
		 */
		if (i >= d.dados.size()) return "";
		return super.getValueAt(i, _j);
	}

}
