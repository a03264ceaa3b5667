/*
 * Paint callback carrying question data; toString labels it Question.
 */
package app.paint.callback

import app.question.QuestionData

data class QuestionAction(val data: QuestionData) : PaintCallbackBase() {
    override fun toString(): String = "Question(data=$data)"
}
