package com.core.sxtx.zsw.interaction.view;

import com.core.sxtx.zsw.bean.AskQueModel;

import java.util.ArrayList;

public interface IInterationView
{
	/**
	 * Receives the loaded list along with the isloadall flag.
	 */
	void loadDataSuccess(ArrayList<AskQueModel> datas, boolean isloadall);

	void putAnswerSccess(String result);

	/**
	 * A list page failed to load.
	 */
	void loadDataFail();

}
