/*
 * Filters the characters typed into a cell that is being edited, using the CFType validator of
 * that cell's column, or of its row when the table is a CHTabQuadro with a validator for that row.
 */
package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

class TableKeyListener extends KeyAdapter{

	
	CBTabela t;
	TableKeyListener( CBTabela _t ){ t = _t; }
	
         public void keyTyped(KeyEvent e){
    
	      JTable j = t.handler.j;
	    	
	      if( ! j.isEditing() ) return;
	    	
	      int col = j.getEditingColumn();
	      // The view column is mapped through handler.cdx to the index into t.cols.
	      col = t.handler.cdx[col];
	    	
	      CFType vld = t.cols[col].vld;
	    	
	      if( t.handler instanceof CHTabQuadro ){
	    
		      	int row = j.getEditingRow();
		      	// A validator set for the row takes priority over the column's validator.
		      	if( ((CHTabQuadro)t.handler).row_vld[row] != null ){
		      			vld = ((CHTabQuadro)t.handler).row_vld[row];
		      	}
	      	
	      }
      
	    	if( vld == null ) return;
		    	
	     
	      char c = e.getKeyChar();
	      
	      if ( c == KeyEvent.VK_BACK_SPACE ) return;
     		if ( c == KeyEvent.VK_DELETE ) return;
	      
     		// Backspace and delete always pass. Any other key the validator refuses is consumed,
     		// so the character never reaches the editor.
     		if( ! vld.acceptKey( c ) ){
     			e.consume();
     		} 
     		
        }   
  	
	}
