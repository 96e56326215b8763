/*
 * Forwards inserts, queries and deletes for saved codes to QRCodeRepository. Each query replaces
 * shownCodes, so deleteCode always works on the most recent list handed out.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.galtator.smartbarcode.scanner.data.entity.QRCode;
import com.galtator.smartbarcode.scanner.data.repository.QRCodeRepository;

import java.util.List;

/**
 * The saved codes of one category ("Scan" or "Create") over QRCodeRepository. HistoryViewModel and
 * CreatorViewModel are the same model under the names their screens use.
 */
public class QRCodeViewModel extends ViewModel {

    public final QRCodeRepository repository;

    /**
     * The list last handed to a screen (full or searched); deleteCode takes its row positions.
     */
    public LiveData<List<QRCode>> shownCodes;

    public QRCodeViewModel(QRCodeRepository repository) {
        this.repository = repository;
    }

    public void insert(QRCode qrCode) {
        repository.insertQRCode(qrCode);
    }

    public LiveData<List<QRCode>> getCodesByType(String category) {
        shownCodes = repository.getQRCodesLiveData(category);
        return shownCodes;
    }

    public LiveData<List<QRCode>> searchCodes(String category, String query) {
        // The repository takes query first, while this method takes category first.
        shownCodes = repository.searchQRCodesLiveData(query, category);
        return shownCodes;
    }

    /**
     * Deletes the code shown at this row of the list last handed out.
     */
    public void deleteCode(int position) {
        // A query method must have been called and its list loaded, because getValue is null until
        // the LiveData has a value. For example, position 2 of [A, B, C] deletes C's id.
        repository.deleteById(shownCodes.getValue().get(position).getId());
    }
}
