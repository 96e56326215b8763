// Stand-in for the billing back end's local repository (its source is missing): it holds the
// executors and the database it is given and stores no subscription.
package unnamed;

import com.galtator.smartbarcode.scanner.inapp.data.disk.AppDatabase;

public class LocalRepository {
    private static volatile LocalRepository INSTANCE;

    public final AppExecutors executors;
    public final AppDatabase database;

    private LocalRepository(AppExecutors executors, AppDatabase database) {
        this.executors = executors;
        this.database = database;
    }

    public static LocalRepository getInstance(AppExecutors executors, AppDatabase database) {
        if (INSTANCE == null) {
            synchronized (LocalRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalRepository(executors, database);
                }
            }
        }
        return INSTANCE;
    }
}
