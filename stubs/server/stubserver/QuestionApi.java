/*
 * The stub server's answers for the questionnaire, interests and pet character tags.
 */
package stubserver;

final class QuestionApi {
    private QuestionApi() {
    }

    static void register(StubServer s) {
    }
}
