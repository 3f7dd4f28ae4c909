package fme;

//  Campo de um registo: liga um componente da página ao valor guardado
//
//***************************************************************************************
abstract class CHCampo {
    String tag;
    String v = "";              // valor (forma guardada)
    CFType vld;                 // validador ou null
    CBRegisto reg;              // registo avisado das alterações, ou null

    boolean isEmpty() {
        return v.length() == 0;
    }

    String getStringValue() {
        return v;
    }

    // Valor -> componente
    //
    abstract void setStringValue(String s);

    // Componente -> valor
    //
    abstract void extract();

    void clear() {
        setStringValue("");
    }

    // Validação do que o utilizador introduziu
    //
    boolean vldOnline() {
        extract();
        if (reg != null) {
            reg.on_update(tag);
        }
        return true;
    }

    // O utilizador alterou o componente
    //
    void changed() {
        extract();
        if (reg != null) {
            reg.on_update(tag);
        }
        CBData.setDirty();
    }
}
