/*
 * Drives the task controllers end to end through the Spring context. Each test loads the shared
 * two-row dataset inside its transaction and sends mock requests through handle. It then checks
 * the view name, the model entries or the TASK rows that a controller leaves behind.
 */
package kr.co.elnotia.controller;

import java.util.List;

import kr.co.elnotia.domain.Task;
import kr.co.elnotia.task.dao.TaskDaoTest;

import net.jalmevio.core.test.AbstractTransactionalDataSourceSpringContextControllerTest;

import org.springframework.validation.BindingResult;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.Controller;

public class TaskControllerTest extends AbstractTransactionalDataSourceSpringContextControllerTest {

	@Override
	protected void onSetUpInTransaction() throws Exception {
		// This is the same dataset that the DAO tests use: ids 1 and 2, titled 장보기 and 청소, which
		// the counts and titles below rely on.
		insertFlatXmlDataSet(TaskDaoTest.DATASET);
	}

	// action-servlet.xml 이 연결한 컨트롤러로 요청을 처리한다
	private ModelAndView handle(String method, String uri, String... params) throws Exception {
		refreshServletMocks(method, uri);
		// Parameters come in name, value pairs, so an odd count makes params[i + 1] run past the
		// end of the array.
		for (int i = 0; i < params.length; i += 2) {
			mockReq.addParameter(params[i], params[i + 1]);
		}
		// The bean is looked up by the URI itself, so each controller bean must be named after its
		// request path.
		return ((Controller) applicationContext.getBean(uri)).handleRequest(mockReq, mockRes);
	}

	@SuppressWarnings("unchecked")
	private List<Task> taskList(ModelAndView mav) {
		// Checking the view first makes a call that rendered some other view fail here, rather
		// than returning that view's missing list as null.
		assertEquals("task/list", mav.getViewName());
		return (List<Task>) mav.getModel().get("taskList");
	}

	public void testAdd() throws Exception {
		assertEquals("task/add", handle("GET", "/task/add.do").getViewName());
		List<Task> list = taskList(handle("POST", "/task/add.do", "title", "운동", "content", "30분 걷기"));
		// The two seeded rows plus the new one give 3, with the added task last at index 2.
		assertEquals(3, list.size());
		assertEquals("운동", list.get(2).getTitle());
		assertNotNull(list.get(2).getEnrolled());
	}

	public void testAddWithEmptyTitle() throws Exception {
		ModelAndView mav = handle("POST", "/task/add.do", "title", " ", "content", "30분 걷기");
		assertEquals("task/add", mav.getViewName());
		// Validation errors sit under the binding-result prefix plus "task", the form object's
		// name.
		BindingResult errors = (BindingResult) mav.getModel().get(BindingResult.MODEL_KEY_PREFIX + "task");
		assertEquals("제목을 입력해 주세요.", errors.getFieldError("title").getDefaultMessage());
		// A title of one space is rejected and the table still holds only the two seeded rows.
		assertEquals(2, countRowsInTable("TASK"));
	}

	public void testListAndView() throws Exception {
		assertEquals(2, taskList(handle("GET", "/task/list.do")).size());
		ModelAndView mav = handle("GET", "/task/view.do", "id", "2");
		assertEquals("task/view", mav.getViewName());
		assertEquals("청소", ((Task) mav.getModel().get("task")).getTitle());
	}

	public void testUpdate() throws Exception {
		ModelAndView mav = handle("GET", "/task/update.do", "id", "1");
		assertEquals("task/update", mav.getViewName());
		assertEquals("장보기", ((Task) mav.getModel().get("task")).getTitle());
		assertEquals(2, taskList(handle("POST", "/task/update.do", "id", "1", "title", "장보기", "content", "빵")).size());
		// This reads through JDBC, so the change is checked in the table, not just in the returned
		// model.
		assertEquals("빵", jdbcTemplate.queryForObject("select CONTENT from TASK where ID = ?", String.class, 1));
	}

	public void testDelete() throws Exception {
		// Deleting id 1 leaves only the row with id 2.
		List<Task> list = taskList(handle("GET", "/task/delete.do", "id", "1"));
		assertEquals(1, list.size());
		assertEquals(Integer.valueOf(2), list.get(0).getId());
	}
}
