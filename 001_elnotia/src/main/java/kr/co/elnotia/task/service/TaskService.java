package kr.co.elnotia.task.service;

import java.util.List;

import kr.co.elnotia.domain.Task;

public interface TaskService {
	

	// 할 일 추가하기
	void add(Task task);

	// 할 일 목록 가져오기
	List<Task> getTaskList();

	// 단일 할 일 가져오기
	Task get(Integer id);

	// 할 일 삭제하기
	void delete(Integer id);

	// 할 일 정보 변경
	void update(Task task);

	
	
}
