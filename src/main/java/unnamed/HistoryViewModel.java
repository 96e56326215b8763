/*
 * Adds no behaviour to QRCodeViewModel. The constructor only passes the repository up, so every
 * rule of that class holds here unchanged.
 */
package unnamed;

import com.galtator.smartbarcode.scanner.data.repository.QRCodeRepository;

/**
 * The saved-codes model (QRCodeViewModel) under the name its screens use.
 */
public class HistoryViewModel extends QRCodeViewModel {

    public HistoryViewModel(QRCodeRepository repository) {
        super(repository);
    }
}
