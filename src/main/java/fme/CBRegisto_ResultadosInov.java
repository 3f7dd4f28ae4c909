/*
 * Binds the Proj_2_Inov page to a record of twelve score combos, res_1 to res_12, and three
 * free-text fields, outros_10 to outros_12, each paired with the score of the same number. Fields
 * are registered in Campos only when the page is found. validar extracts the values, requires
 * between one and three scored results, and requires each text and its score to be both filled or
 * both empty, adding messages to a group it creates when given null.
 */
package fme;

class CBRegisto_ResultadosInov extends CBRegisto {

    @Override
    public String getPagina() {
        return "Proj_2_Inov";
    }
    public Frame_Proj_2_Inov P07;

    CBRegisto_ResultadosInov() {
        tag = "ResultadosInov";
        // A missing page makes the constructor return early, so started is not set and no field is
        // registered.
        P07 = (Frame_Proj_2_Inov) fmeFrame.Paginas.getPage("Proj_2_Inov");
		if (P07 == null)
			return;
        started = true;

        //combos com a pontuacao
        Campos.add(new CHCampo_Combo("res_1", "Pontuacao", P07.getJComboBox_Res_1(), this));
        Campos.add(new CHCampo_Combo("res_2", "Pontuacao", P07.getJComboBox_Res_2(), this));
        Campos.add(new CHCampo_Combo("res_3", "Pontuacao", P07.getJComboBox_Res_3(), this));
        Campos.add(new CHCampo_Combo("res_4", "Pontuacao", P07.getJComboBox_Res_4(), this));
        Campos.add(new CHCampo_Combo("res_5", "Pontuacao", P07.getJComboBox_Res_5(), this));
        Campos.add(new CHCampo_Combo("res_6", "Pontuacao", P07.getJComboBox_Res_6(), this));
        Campos.add(new CHCampo_Combo("res_7", "Pontuacao", P07.getJComboBox_Res_7(), this));
        Campos.add(new CHCampo_Combo("res_8", "Pontuacao", P07.getJComboBox_Res_8(), this));
        Campos.add(new CHCampo_Combo("res_9", "Pontuacao", P07.getJComboBox_Res_9(), this));
        Campos.add(new CHCampo_Combo("res_10", "Pontuacao", P07.getJComboBox_Res_10(), this));
        Campos.add(new CHCampo_Combo("res_11", "Pontuacao", P07.getJComboBox_Res_11(), this));
        Campos.add(new CHCampo_Combo("res_12", "Pontuacao", P07.getJComboBox_Res_12(), this));

        //textos relativos aos outros
        Campos.add(new CHCampo_Text("outros_10", P07.getJTextField_Res_10(), null, this));
        Campos.add(new CHCampo_Text("outros_11", P07.getJTextField_Res_11(), null, this));
        Campos.add(new CHCampo_Text("outros_12", P07.getJTextField_Res_12(), null, this));
    }

    @Override
    void on_update(String tag) {
        
    }


    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null)
            err_list = new CHValid_Grp(this, "Principais resultados previsíveis da realização dos serv. de consultoria e inovação");
        extract();
        //tem de haver entre um e tres resultados pontuados
        int i, total;
        // For example, scores on res_1 and res_12 give total 2 and no count message; four scores
        // add the at-most-three message, and none adds the other message, both attached to res_1.
        for (i = 1, total = 0; i<=12; i++){
            if (!getByName("res_"+i).isEmpty())
                total++;
        }
        if (total == 0){
            err_list.add_msg(new CHValid_Msg("res_1", "%o"));
        } else if (total > 3){
            err_list.add_msg(new CHValid_Msg("res_1", "Pontue no máximo três resultados"));
        }
        //tem de ver se ha campos "outros_xxx" que estao preenchidos
        for (i=10; i<=12; i++) {
            //se o campo "outros_x" não estiver vazio, a pontuacao tambem nao pode estar
            if (getByName("outros_"+i).isEmpty() == false &&
                    getByName("res_"+i).isEmpty() == true) {
                err_list.add_msg(new CHValid_Msg("outros_1",
                        "Outros resultados relevantes ("+i+"): Pontuação - %o"));
            }
            // The two tests are mutually exclusive, so each pair from 10 to 12 adds at most one
            // message; for example, text in outros_11 with res_11 empty gives the Pontuação
            // message.
            if (getByName("outros_"+i).isEmpty() == true &&
                    getByName("res_"+i).isEmpty() == false) {
                err_list.add_msg(new CHValid_Msg("outros_1",
                        "Outros resultados relevantes ("+i+"): Texto - %o"));
            }
        }
        return err_list;
    }

}
