/*
 * Realm transaction over a ContentRecord. Its mapping is the reverse of ArticleChangeListener's: a
 * type of 0 deletes the category data, and any other value saves it through ArticleContainer.
 */
package content;

import com.zalrarix.incyte.containers.learn.ArticleContainer;

import io.realm.Realm;

public final class ContainerChangeListener implements Realm.Transaction {
    public final ContentRecord container;
    public final int type;

    public ContainerChangeListener(ContentRecord container, int type) {
        this.type = type;
        this.container = container;
    }

    @Override
    public void execute(Realm realm)
    {
        switch(type) {
            case 0:
                ArticleContainer.deleteCategoryDataTransaction(this.container, realm);
                break;
            default:
                ArticleContainer.saveCategoryDbModelTransaction(this.container, realm);
        }
    }
}
