package fme;

//  Tipo de dados base dos validadores de campos
//
//***************************************************************************************
abstract class CFType {

    // Setup
    //
    abstract boolean setText(String text, boolean interact);

    boolean setText(String text) {
        return setText(text, true);
    }

    abstract boolean setString(String s);

    // Retrieve value
    //
    abstract String getText();

    abstract String getString();

    // Keyboard
    //
    boolean acceptKey(char c) {
        return true;
    }
}
