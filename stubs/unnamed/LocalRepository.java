// Stand-in for the billing back end's local repository (its source is missing): it is given
// the executors and the database, keeps neither and stores no subscription.
package unnamed;

import com.galtator.smartbarcode.scanner.inapp.data.disk.AppDatabase;

public class LocalRepository {
    private static volatile LocalRepository INSTANCE;

    private LocalRepository() {
    }

    public static LocalRepository getInstance(AppExecutors executors, AppDatabase database) {
        if (INSTANCE == null) {
            synchronized (LocalRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalRepository();
                }
            }
        }
        return INSTANCE;
    }
}
