package fme;

import java.io.File;

//  Dados do modo sem configuração: só a página de parâmetros. Abrir uma
//  candidatura monta a configuração indicada no ficheiro e lê-o com CBData.
//
//***************************************************************************************
class CBData_Noconfig extends XMLDataHandler {

    static CBRegisto_Params_Noconfig Params;

    CBData_Noconfig() {
        Params = new CBRegisto_Params_Noconfig();
        Params.init();
    }

    boolean open(File f) {
        if (!read(f)) {
            return false;
        }
        fmeMain.configure(config);
        fmeMain.cb = new CBData();
        return fmeMain.cb.open(f);
    }
}
