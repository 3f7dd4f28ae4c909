/*
 * A one-click text cell editor that asks the table's model, a CHTabela, to validate the value
 * before editing is allowed to end.
 */
package fme;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

class StdCellEditor extends DefaultCellEditor {

	 CHTabela handler;
    int eRow;
    int eCol;
    
    StdCellEditor(JTextField jc){
    		super( jc );
    		// Editing starts on a single click instead of the default double click.
    		this.setClickCountToStart(1);
    }

    /**
     * Ends editing without running the model's valOnline check.
     */
    void force_stopCellEditing(){
    	super.stopCellEditing();
    }
    
    /**
     * Returns false, which leaves the editor active, when the model rejects the value for the
     * stored row and column. With no handler yet, editing ends as normal.
     */
    public boolean stopCellEditing(){

    	if( handler != null ){
    		
    		boolean ok = handler.valOnline( getCellEditorValue() , eRow , eCol );
    		if( ! ok ){
    			return false;
    		}

    	}
    	
    	return super.stopCellEditing();
			
    }
    
 
    
    
    public Component getTableCellEditorComponent( JTable table , Object value , 
    		boolean isSelected , int row , int column ){
     // The table's model must be a CHTabela, or this cast throws. The row and column are kept for
     // the validation in stopCellEditing.
     handler = (CHTabela) table.getModel();
     eRow     = row;
     eCol     = column;
         
     
     return super.getTableCellEditorComponent( table , value ,
     isSelected , row , column );
    }   
 	
    
}
