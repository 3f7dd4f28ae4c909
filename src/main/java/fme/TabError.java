/*
 * Holds the position, type, tag and column title of one table validation error and builds its
 * message from a template.
 */
package fme;

class TabError{

	int row, col;
	char tipo;
	String tag;	
	String title;
 
	TabError(int _row, int _col , char _tipo , String _tag , String _title ){
		row = _row;
		col = _col;
		tipo = _tipo;
		tag = _tag;
		title = _title;
	}

	/**
	 * Template N is empty here, so errors of type N give an empty message.
	 */
	String msg( String formatR ){
		return msg( formatR , "" );
	}	
	
	String msg( String formatR , String formatN ){
		String m = "";
		if( tipo == 'R' ) m = formatR ;
		if( tipo == 'N' ) m = formatN ;
		// %L becomes the row as a 1-based number, so row 0 prints as 1. Any type other than 'R' or
		// 'N' leaves an empty template.
		m = m.replaceAll( "%L" , Integer.toString( row+1 ) );
		// The stored title is overwritten with HTML tags and line breaks stripped, so later calls
		// see the cleaned text.
		title = title.replaceAll( "\n" , " " );
		title = title.replaceAll( "<br>" ,  " " );
		title = title.replaceAll( "<html>" , "" );
		title = title.replaceAll( "</html>" , "" );
		title = title.replaceAll( "<div align='center'>" , "" );
		title = title.replaceAll( "</div>" , "" );
		m = m.replaceAll( "%T" ,  title );			
		return m;
	}	
}
