/*
 * Variant of CFType_Num in which getText and getString both return "0" directly whenever the value
 * is zero, instead of asking the parent.
 */
package fme;

//  Número inteiro positivo - aceita 0
//
//***************************************************************************************
class CFType_Num0 extends CFType_Num
{
    String getText() {
        if (v != null && v.longValue() == 0) {
            return "0";
        }
        return super.getText();
    }

    String getString() {
        if (v != null && v.longValue() == 0) {
            return "0";
        }
        return super.getString();
    }
}
