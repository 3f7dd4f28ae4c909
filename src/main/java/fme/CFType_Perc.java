package fme;

//  Percentagem de 0 a 100, com duas casas decimais - 0 é tratado como vazio
//
//***************************************************************************************
class CFType_Perc extends CFType_Perc0
{
    String getText() {
        if (v != null && v.doubleValue() == 0) {
            return "";
        }
        return super.getText();
    }

    String getString() {
        if (v != null && v.doubleValue() == 0) {
            return "";
        }
        return super.getString();
    }
}
