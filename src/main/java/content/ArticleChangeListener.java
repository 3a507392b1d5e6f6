/*
 * Realm transaction over a ProfileSettings: a type of 0 saves its article model through
 * ArticleContainer, and any other type deletes its article data.
 */
package content;

import com.zalrarix.incyte.containers.learn.ArticleContainer;

import io.realm.Realm;

import app.model.ProfileSettings;

public final class ArticleChangeListener implements Realm.Transaction {
    public final ProfileSettings container;
    public final int type;

    public ArticleChangeListener(ProfileSettings container, int type) {
        this.type = type;
        this.container = container;
    }

    @Override
    public void execute(Realm realm)
    {
        switch(type) {
            case 0:
                ArticleContainer.saveArticleDbModelTransaction(this.container, realm);
                break;
            default:
                ArticleContainer.deleteArticleDataTransaction(this.container, realm);
                break;
        }
    }
}
