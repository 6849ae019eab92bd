/*
 * Callback for a tap on a question row, receiving the tapped model.
 */
package com.orange.questions.listeners;

import com.orange.models.AboutModel;

public interface QuestionItemListener {

    void onQuestionItemClicked(AboutModel questionModel);

}
