package co.dalvevel.izmb.db.dao;

import co.dalvevel.izmb.db.entity.BankOperation;
import co.dalvevel.izmb.model.Operation;

import java.util.List;

/**
 * Access to the per-bank limits of each operation.
 */
public interface BankOperationDao {

    void insert(BankOperation operation);

    void deleteAll();

    List<BankOperation> findByOperation(Operation operation);

    /**
     * The swift codes of the banks that support the operation.
     */
    List<String> findSwiftCodesByOperation(Operation operation);
}
