/*
 * Holds the Application taken from any context and uses reflection in create(Class) to fill a
 * model's single-argument constructor. The four static methods each return a new factory, and
 * nothing is cached between them.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galtator.smartbarcode.scanner.data.repository.QRCodeRepository;
import com.galtator.smartbarcode.scanner.data.room.QRCodeDatabase;

import java.lang.reflect.Constructor;

/**
 * Creates the app's view models: a model whose constructor takes the Application gets it, one that
 * takes a QRCodeRepository gets the repository over the app's database, any other is built with
 * no arguments. InjectorUtils and ViewModelInjector are this factory under other names; getInstance,
 * create, provideViewModelFactory and provideFactory are the names its callers use.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    public final Application application;

    public ViewModelFactory(Context context) {
        // getApplicationContext() is used, so any activity or fragment context of the app gives
        // the same Application.
        this.application = (Application) context.getApplicationContext();
    }

    public static ViewModelFactory getInstance(Context context) {
        return new ViewModelFactory(context);
    }

    /**
     * A static create(Context) beside the instance create(Class); the two overloads differ in
     * parameter type, so both compile.
     */
    public static ViewModelFactory create(Context context) {
        return getInstance(context);
    }

    public static ViewModelFactory provideViewModelFactory(Context context) {
        return getInstance(context);
    }

    public static ViewModelFactory provideFactory(Context context) {
        return getInstance(context);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // getConstructors lists public constructors only, in no guaranteed order, so a class
            // with both one-argument forms may get either one.
            for (Constructor<?> constructor : modelClass.getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                if (params.length == 1 && params[0] == Application.class) {
                    return modelClass.cast(constructor.newInstance(application));
                }
                if (params.length == 1 && params[0] == QRCodeRepository.class) {
                    // The repository is obtained through getInstance from the database's DAO each
                    // time this branch runs.
                    return modelClass.cast(constructor.newInstance(QRCodeRepository.getInstance(
                            QRCodeDatabase.getInstance(application).qrCodeDao())));
                }
            }
            // Reached when no public one-argument constructor matched; the class then needs an
            // accessible no-argument constructor.
            return modelClass.newInstance();
        } catch (ReflectiveOperationException e) {
            // Reflective failures, including a constructor that throws
            // (InvocationTargetException), surface as one unchecked RuntimeException that names
            // the class.
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
