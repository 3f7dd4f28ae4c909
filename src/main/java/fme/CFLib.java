/*
 * Holds one statically created instance of each field type, plus the two cell renderers and the
 * input verifier; columns and fields refer to these objects, as the CAE tables do with
 * CFLib.VLD_PERC.
 */
package fme;

//  Tipos de dados avançados
//
//***************************************************************************************
class CFLib {

    /**
     * Each type is a single instance shared by every user, so state it keeps, such as the parsed
     * number v in CFType_Ano and CFType_ValorS0, is overwritten by whichever caller last ran
     * setText.
     */
    static CFType_Ano VLD_ANO = new CFType_Ano();
    /**
     * Declared as CFType_Ano but holding a CFType_AnoCand, which applies the same year rules.
     */
    static CFType_Ano VLD_ANO_CAND = new CFType_AnoCand();
    static CFType_Mes VLD_MES = new CFType_Mes();
    static CFType_AnoMes VLD_ANO_MES = new CFType_AnoMes();  // YYYY-MM
    static CFType_Perc VLD_PERC = new CFType_Perc();
    static CFType_Perc0 VLD_PERC_0 = new CFType_Perc0();
    static CFType_Data VLD_DATA = new CFType_Data();
    static CFType_NumS VLD_NUM_S = new CFType_NumS();
    static CFType_Int VLD_INT = new CFType_Int();
    static CFType_Num VLD_NUM = new CFType_Num();
    static CFType_Num0 VLD_NUM_0 = new CFType_Num0();
    static CFType_ValorS VLD_VALOR_S = new CFType_ValorS();
    static CFType_Valor VLD_VALOR = new CFType_Valor();
    static CFType_ValorS0 VLD_VALOR_S0 = new CFType_ValorS0();  // numérico negativo - aceita 0,00
    static CFType_Valor0 VLD_VALOR_0 = new CFType_Valor0();  // >=0
    static CFType_Nif VLD_NIF = new CFType_Nif();            // NIF
    static CFType_Email VLD_EMAIL = new CFType_Email();      // e-Mail
    static CFType_CodPostal VLD_COD_POSTAL = new CFType_CodPostal();      // Codigo Postal

    static DefaultTableCellRenderer_RIGTH TCRenderer_Rigth = new DefaultTableCellRenderer_RIGTH();
    static DefaultTableCellRenderer_CENTER TCRenderer_Center = new DefaultTableCellRenderer_CENTER();

    // Input Verifier global
    //
    static CHCampo_InputVerifier CHInputVerifier = new CHCampo_InputVerifier();
}
