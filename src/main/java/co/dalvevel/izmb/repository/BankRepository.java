/*
 * Thin wrapper that forwards bank lookups by id or SWIFT code, a presence check and inserts
 * straight to the injected BankDao.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.entity.Bank;

public class BankRepository {
	private final BankDao dao;

	public BankRepository(BankDao dao) {
		this.dao = dao;
	}

	public Bank getBankById(long id) {
		return dao.findById(id);
	}

	public Bank getBankByCode(String code) {
		return dao.findBySwiftCode(code);
	}

	/**
	 * True once the table holds at least one row.
	 */
	public boolean hasBanks() {
		return dao.count() > 0;
	}

	public void saveBank(Bank bank) {
		dao.insert(bank);
	}
}
