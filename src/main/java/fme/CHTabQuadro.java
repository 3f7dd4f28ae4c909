package fme;

class CHTabQuadro extends CHTabela {

	CFType row_vld[];
	boolean row_editable[];
	String row_autocalc[];
	
	/**
	 * Must be called again whenever d.dados changes size, because the per-row arrays are indexed
	 * by data row.
	 */
	void start_rows() {
		int i,n;
		n = d.dados.size();
		row_vld = new CFType[n];
		row_editable = new boolean[n];
		row_autocalc = new String[n];
		for (i=0; i<n; i++) {
			row_vld[i] = null;
			row_editable[i] = true;
			row_autocalc[i] = null;			
		}
	}
	
	public void setValueAt(Object _v, int i, int _j) {
		boolean ok;
		String v = (String)_v;
		// _j is the view column; cdx maps it to the data column in d.cols.
		int j = cdx[_j];
		CFType col_vld = d.cols[j].vld;

		ok = true;
		
		// Empty input is stored as is, without any validator.
		if (v.length() == 0) {
				((String[])d.dados.elementAt(i))[j] = v;
		} else
			if (row_vld[i] != null) {
				ok = row_vld[i].setText(v);
				if (ok) 
					((String[])d.dados.elementAt(i))[j] =
						row_vld[i].getString();
			} else if (col_vld != null) {
				ok = col_vld.setText(v);
				if (ok) 
					((String[])d.dados.elementAt(i))[j] =
						col_vld.getString();
			} else {
				((String[])d.dados.elementAt(i))[j] = v;
			}
		
		// Runs even when validation failed, and passes the raw input rather than the stored value.
		CBData.setDirty();
		d.on_update(d.cols[j].col_tag, i, v);
	}

	/*
	 * Retorna o conteúdo da célula que vai ser exibido,
	 * aplicando os validadores. Se definido um validador para
	 * a linha, a função de display deste prevalece. Tipicamente,
	 * o validador de linha é utilizado para adequar o conteúdo
	 * de uma célula à máscara desta, sem [R]ecalcular a célula,
	 * o que é utilizado após um update online do usuário, sem
	 * validação.
	 */
	public Object getValueAt(int i, int _j) {
		String v;
		int j = cdx[_j];
		CFType col_vld = d.cols[j].vld;

		v = ((String[])d.dados.elementAt(i))[j];
		
		// The row validator is used only for editable columns; otherwise the column validator
		// formats the value.
		if (d.cols[j].editable && row_vld[i] != null) {
			row_vld[i].setString(v);
			v = row_vld[i].getText();
		} else if (col_vld != null) {
			col_vld.setString(v);
			v = col_vld.getText();
		}
		
		return v;
	}

	/*
	 * Células de edição inibida, se este estiver definido
	 * para a linha ou a coluna.
	 */
	public boolean isCellEditable(int i, int _j) {
		int j = cdx[_j];
		// Editing needs both the row and the column to allow it.
		if (row_editable[i] && d.cols[j].editable) return true;
		return false;
	}

	public boolean isRowEditable(int i){
		return row_editable[i];
	}
	
	public boolean isColEditable(int _j){
		int j = cdx[_j];
		return d.cols[j].editable;
	}
	/*
	 * Valida o conteúdo de uma célula, <e>sem</e> a alteração
	 * do seu conteúdo pelo validador. O uso típico é como a
	 * validação de um campo que teve o seu conteúdo alterado
	 * pelo usuário.
	 */
	public boolean valOnline(Object _v, int i, int _j) {
		int j = cdx[_j];
		CFType vld = d.cols[j].vld;
		String v = (String)_v;
		boolean ok;
		
		ok = true;
		
		// An empty cell always passes validation.
		if (v.length() == 0) return true;
		
		if (row_vld[i] != null) {
			ok = row_vld[i].setText(v);
		}
		else if (vld != null){
			ok = vld.setText(v);
		}
		
		return ok;
	}
	
	
}
